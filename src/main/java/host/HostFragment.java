/*
 * Exposes the androidx Fragment API through one- and two-letter members. Overridden lifecycle
 * callbacks call the Fragment super method where Fragment needs it, then the matching hook (u, r,
 * A, B, z), which subclasses override. Create-view, activity-result, permission-result, resume and
 * pause all flow through these hooks. The final members are plain calls to the Fragment method
 * they stand for.
 */
package host;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * androidx Fragment under the short member names the decompiled fragments call and override; each
 * hands on to the Fragment member it stands for.
 */
public abstract class HostFragment extends Fragment {
    /** Set by the overriding lifecycle hooks; the real Fragment keeps its own. */
    public boolean V;

    /**
     * Null while the fragment is not attached; P() throws IllegalStateException in that case
     * instead.
     */
    public final FragmentActivity g() {
        return getActivity();
    }

    public final FragmentActivity P() {
        return requireActivity();
    }

    /**
     * Null when detached; Q() throws IllegalStateException instead.
     */
    public final Context i() {
        return getContext();
    }

    public final Context Q() {
        return requireContext();
    }

    public final Resources m() {
        return getResources();
    }

    public final boolean q() {
        return isAdded();
    }

    public final void V(Intent intent) {
        startActivity(intent);
    }

    public final void W(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    /**
     * Takes the request code first, the reverse of requestPermissions.
     */
    public final void O(int requestCode, String[] permissions) {
        requestPermissions(permissions, requestCode);
    }

    /** onCreateView. */
    public View u(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The default gives Fragment's own view, which is null unless the Fragment has a layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All view creation goes through u, so a subclass supplies its view by overriding u, not
        // onCreateView.
        return u(inflater, container, savedInstanceState);
    }

    /** onActivityResult. */
    public void r(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fragment's handling runs first, then the subclass hook.
        super.onActivityResult(requestCode, resultCode, data);
        r(requestCode, resultCode, data);
    }

    /** onRequestPermissionsResult. */
    public void A(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the hook runs; the super method is not called.
        A(requestCode, permissions, grantResults);
    }

    /** onResume. */
    public void B() {
        // A subclass that overrides B without calling super leaves V unset.
        V = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // super.onResume() must run or Fragment throws SuperNotCalledException; the hook runs
        // after it.
        B();
    }

    /** onPause. */
    public void z() {
        // As in B, an override that skips super leaves V unset.
        V = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // super.onPause() runs first for the same reason as in onResume.
        z();
    }
}
