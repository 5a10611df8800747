package app.listeners;

import android.content.Context;
import android.content.Intent;

import app.billing.AcknowledgeCallback;
import com.android.billingclient.api.Purchase;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import java.util.ArrayList;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * After acknowledgement, writes the premium flag and a per-product flag, then broadcasts
 * "PurchasedDone".
 */
public final class PurchaseAcknowledgeListener implements AcknowledgeCallback {
    public final PremiumAccessActivity activity;
    public final Purchase purchase;

    @Override
    public final void onAcknowledged(com.android.billingclient.api.a_2 billingResult) {
        Context context = this.activity;
        Purchase purchase = this.purchase;
        if (billingResult.a == 0) {
            // Mark premium and every purchased product as owned
            for (String productId : (ArrayList<String>) purchase.a()) {
                PreferenceManager.writeBoolean(context.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                // The per-product key is built from the product id with the _Check name appended.
                PreferenceManager.writeBoolean(context.getApplicationContext(),
                        android.support.v4.media.a_2.c(productId).append(KeyManageEnum._Check.name()).toString(), true);
                context.sendBroadcast(new Intent("PurchasedDone"));
            }
        }
    }

    public PurchaseAcknowledgeListener(PremiumAccessActivity activity, Purchase purchase) {
        this.activity = activity;
        this.purchase = purchase;
    }
}
