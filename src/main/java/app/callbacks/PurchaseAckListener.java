/*
 * Handles the result of acknowledging one purchase for the application. On response code 0 it
 * marks every product in the purchase as bought, sets IS_PURCHASED to true and broadcasts
 * "PurchasedDone". Any other code leaves preferences unchanged and sends no broadcast.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import app.billing.AckListener;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.example.neonkeyboardnew.AdManage.MyApplication;

import java.util.Iterator;

import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class PurchaseAckListener implements AckListener {
    public final MyApplication application;
    public final Purchase purchase;

    public PurchaseAckListener(MyApplication myApplication, Purchase purchase) {
        this.application = myApplication;
        this.purchase = purchase;
    }

    @Override
    public final void onAcknowledged(BillingResult result) {
        Context context = this.application;
        Purchase purchase = this.purchase;
        if (result.getResponseCode() == 0) {
            Iterator<String> it = purchase.getProducts().iterator();
            while (it.hasNext()) {
                // The key is the product id followed by the enum constant's name. For example,
                // product "gold" is stored as "gold_Check".
                PreferenceManager.writeBoolean(context.getApplicationContext(), it.next() + KeyManageEnum._Check.name(), true);
                // IS_PURCHASED is rewritten once per product; when the product list is empty it is
                // not written at all, although the broadcast is still sent.
                PreferenceManager.writeBoolean(context.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
            }
            context.sendBroadcast(new Intent("PurchasedDone"));
        }
    }
}
