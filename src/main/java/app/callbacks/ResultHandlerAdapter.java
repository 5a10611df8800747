/*
 * Adapts three callbacks onto one target object, and each method casts it to a different type. Ad
 * close expects a FontFragment, colour picking expects a CBgColorActivity, and the purchases query
 * expects the BillingSetupListener that created it. The query result updates the ownership
 * preferences and always broadcasts "PurchasedDone", so receivers are notified even when the query
 * fails.
 */
package app.callbacks;

import app.ads3.AdManager;
import app.bgimage.FontFragment;
import app.billing.PurchasesQueryListener;
import app.colorpicker.ColorPickListener;

import android.content.Intent;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;

import java.util.List;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class ResultHandlerAdapter implements PurchasesQueryListener, ColorPickListener, AdManager.AdCloseListener {

    /**
     * Its runtime type must match the callback that is invoked, or the cast throws
     * ClassCastException.
     */
    public final Object target;

    public ResultHandlerAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onAdClosed(boolean zn) {
        FontFragment fontFragment = (FontFragment) this.target;
        if (zn) {
            fontFragment.onFontApplied();
        }
    }

    @Override
    public final void onColorPicked(int color) {
        CBgColorActivity activity = (CBgColorActivity) this.target;
        // Only the field is updated; nothing here refreshes the activity's views.
        activity.pickedColor = color;
    }

    @Override
    public final void onQueryPurchases(BillingResult aVar, List list) {
        BillingSetupListener setupListener = (BillingSetupListener) this.target;
        // On a non-OK code no preference is touched, but the broadcast below still goes out.
        if (aVar.getResponseCode() == 0) {
            if (!list.isEmpty()) {
                for (Purchase purchase : (List<Purchase>) list) {
                    if (!purchase.getProducts().isEmpty()) {
                        // Only the first product id of each purchase is flagged with its "_Check"
                        // key, whereas PurchaseAckListener flags every product.
                        PreferenceManager.writeBoolean(setupListener.application.getApplicationContext(), purchase.getProducts().get(0) + KeyManageEnum._Check.name(), true);
                        PreferenceManager.writeBoolean(setupListener.application.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                    }
                }
            } else {
                // An OK result with no purchases clears IS_PURCHASED but leaves any existing
                // per-product "_Check" flags unchanged.
                PreferenceManager.writeBoolean(setupListener.application.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), false);
            }
        }
        setupListener.application.sendBroadcast(new Intent("PurchasedDone"));
    }
}
