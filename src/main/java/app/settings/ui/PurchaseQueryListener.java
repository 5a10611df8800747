/*
 * Uses the same owner casting as PurchaseHandler: onQueryPurchases needs a PremiumAccessActivity
 * owner and onAdClosed needs a FontFragment. On a zero response code the query path scans the
 * purchases and acknowledges any not yet acknowledged. It records IS_PURCHASED and a product
 * "_Check" flag, restarts MainActivity when a purchased entry exists, and broadcasts
 * "PurchasedDone". A non-zero code writes nothing and sends nothing.
 */
package app.settings.ui;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import java.util.Iterator;
import java.util.List;

import app.billing.PurchasesQueryListener;
import app.ads3.AdManager;
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class PurchaseQueryListener implements AdManager.AdCloseListener, PurchasesQueryListener {
    public final Object owner;

    public PurchaseQueryListener(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onQueryPurchases(BillingResult billingResult, List list) {
        PremiumAccessActivity premiumAccessActivity = (PremiumAccessActivity) this.owner;
        int i = PremiumAccessActivity.DEFAULT_FLAG;
        premiumAccessActivity.getClass();
        if (billingResult.getResponseCode() == 0) {
            boolean hasPurchased = false;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                int purchaseState = purchase.getPurchaseState();
                // Only purchase state 1 counts; every other state is skipped and does not set
                // hasPurchased.
                if (purchaseState != 1) {
                    continue;
                }
                hasPurchased = true;
                boolean acknowledged = purchase.isAcknowledged();
                // purchased but not yet acknowledged: handle it and skip the unlock below
                if (!acknowledged) {
                    premiumAccessActivity.acknowledgePurchase(purchase);
                    continue;
                }
                // The product flag key is built from the first product of the first purchase in
                // the list, not of the current one. Product "p" gives the key "p" followed by
                // KeyManageEnum._Check.name(), and a purchase with no products gets no flag.
                PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                ((Purchase) list.get(0)).getProducts();
                if (((Purchase) list.get(0)).getProducts().size() > 0) {
                    PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), ((Purchase) list.get(0)).getProducts().get(0) + KeyManageEnum._Check.name(), true);
                }
            }
            // hasPurchased is set before the acknowledgement check, so this block also runs when
            // every purchased entry was unacknowledged. It repeats both writes and starts
            // MainActivity.
            if (hasPurchased) {
                PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                ((Purchase) list.get(0)).getProducts();
                if (((Purchase) list.get(0)).getProducts().size() > 0) {
                    PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), ((Purchase) list.get(0)).getProducts().get(0) + KeyManageEnum._Check.name(), true);
                }
                Intent intent = new Intent(premiumAccessActivity.getApplicationContext(), MainActivity.class);
                intent.addFlags(268468224);
                premiumAccessActivity.startActivity(intent);
            }
            // Sent for every zero-code result, including one where nothing was purchased.
            premiumAccessActivity.sendBroadcast(new Intent("PurchasedDone"));
        }
    }

    @Override // app.ads3.AdManager.AdCloseListener
    public final void onAdClosed(boolean z) {
        FontFragment fragment = (FontFragment) this.owner;
        int i = FontFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only a true result unlocks the fonts; false changes nothing.
        if (z) {
            fragment.markFontsLoaded();
        }
    }
}
