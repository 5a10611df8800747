/*
 * Click handler for a dialog button: it builds an Intent for PremiumAccessActivity, passes it to
 * fragment.V and then dismisses the dialog it was given.
 */
package app.settings.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PremiumClickListener implements View.OnClickListener {
    public final FontFragment fragment;
    public final Dialog dialog;

    public PremiumClickListener(FontFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        FontFragment fragment = this.fragment;
        Dialog dialog = this.dialog;
        int i = FontFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        // The Intent's context comes from fragment.P(), the same call FontFragment uses for
        // runOnUiThread.
        fragment.V(new Intent(fragment.P(), PremiumAccessActivity.class));
        // Dismissal happens only after V returns; an exception thrown there leaves the dialog
        // showing.
        dialog.dismiss();
    }
}
