/*
 * Records a premium purchase once the billing library reports the acknowledgement. On an OK
 * result, each product in the purchase is marked as owned in preferences and a PurchasedDone
 * broadcast is sent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.billing.AckListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class PurchaseAcknowledgeListener implements AckListener {
    public final PremiumAccessActivity activity;
    public final Purchase purchase;

    @Override
    public final void onAcknowledged(BillingResult billingResult) {
        Context context = this.activity;
        Purchase purchase = this.purchase;
        // Response code 0 is BillingResponseCode.OK; any other code writes nothing.
        if (billingResult.getResponseCode() == 0) {
            // Mark premium and every purchased product as owned
            for (String productId : purchase.getProducts()) {
                // This runs once per product, so IS_PURCHASED is rewritten each time, and a
                // purchase with two products sends two broadcasts.
                PreferenceManager.writeBoolean(context.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                // The per-product key is the product id followed by the enum name _Check.
                PreferenceManager.writeBoolean(context.getApplicationContext(),
                        new StringBuilder(productId).append(KeyManageEnum._Check.name()).toString(), true);
                context.sendBroadcast(new Intent("PurchasedDone"));
            }
        }
    }

    public PurchaseAcknowledgeListener(PremiumAccessActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }
}
