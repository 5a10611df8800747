/*
 * Builds the first call-end page. It inflates a layout with four clickable rows, stores them in a
 * LayoutBinding, and gives each row its own click listener built from this fragment and a number.
 * ScreenPagerAdapter creates this fragment at pager position 0. The binding field is filled inside
 * u before any listener is read back through it, and u fails with a NullPointerException naming
 * the first required row it cannot find.
 */
package app.screens;

import app.billing.ViewBinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.binding.LayoutBinding;
import app.data.db.ClickDispatcher;
import app.ui.listeners.ActionClickListener3;
import app.ui.listeners.ActivityClickListener;
import app.bgimage.SettingsClickListener;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import host.HostFragment;

public final class CallEndFragment extends HostFragment {
    /**
     * Equals the pager position at which ScreenPagerAdapter creates this fragment.
     */
    public static final int SCREEN_INDEX = 0;
    /**
     * Holds the inflated root and the four row layouts. It is null until u runs, and each read in
     * u throws an uninitialized-property exception if it is still null.
     */
    public LayoutBinding binding;

    /**
     * Inflates with attachToRoot false, so the view is returned rather than added to container.
     */
    @Override
    public final View u(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.firstcallend_fragment, container, false);
        // id always holds the row currently being looked up. When a lookup returns null, the
        // nested ifs fall out to the throw at the end with that row's id.
        int id = R.id.rlCreateCustomCall;
        LinearLayout linearLayout = (LinearLayout) ViewBinder.findChildViewById(view, R.id.rlCreateCustomCall);
        if (linearLayout != null) {
            id = R.id.rlKeyboardThemeCall;
            LinearLayout linearLayout2 = (LinearLayout) ViewBinder.findChildViewById(view, R.id.rlKeyboardThemeCall);
            if (linearLayout2 != null) {
                id = R.id.rlStickerStoreCall;
                LinearLayout linearLayout3 = (LinearLayout) ViewBinder.findChildViewById(view, R.id.rlStickerStoreCall);
                if (linearLayout3 != null) {
                    id = R.id.rlTextArtCall;
                    LinearLayout linearLayout4 = (LinearLayout) ViewBinder.findChildViewById(view, R.id.rlTextArtCall);
                    if (linearLayout4 != null) {
                        // The cast assumes the layout's root is a LinearLayout; the binding keeps
                        // that root and the four rows found above.
                        this.binding = new LayoutBinding((LinearLayout) view, linearLayout, linearLayout2, linearLayout3, linearLayout4);
                        linearLayout.setOnClickListener(new ActivityClickListener(6, this));
                        LayoutBinding bindingRef = this.binding;
                        if (bindingRef == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            bindingRef.keyboardThemeCall.setOnClickListener(new ClickDispatcher(10, this));
                            LayoutBinding bindingRef2 = this.binding;
                            if (bindingRef2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            } else {
                                bindingRef2.stickerStoreCall.setOnClickListener(new ActionClickListener3(this, 10));
                                LayoutBinding bindingRef3 = this.binding;
                                if (bindingRef3 == null) {
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    bindingRef3.textArtCall.setOnClickListener(new SettingsClickListener(6, this));
                                    LayoutBinding bindingRef4 = this.binding;
                                    if (bindingRef4 != null) {
                                        // The returned root is the same view that was inflated,
                                        // now reached through the binding.
                                        LinearLayout linearLayout5 = bindingRef4.root;
                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout5, "binding.root");
                                        return linearLayout5;
                                    }
                                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if rlStickerStoreCall is absent, id still holds R.id.rlStickerStoreCall, so
        // the message ends with that view's full resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
