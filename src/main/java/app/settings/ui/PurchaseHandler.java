/*
 * One class serving two unrelated owners. As a PurchasesUpdatedListener it casts owner to
 * PremiumAccessActivity, and as an AdCloseListener it casts owner to FontFragment. Each instance
 * must be built with the owner that matches the interface it is registered for, or the cast throws
 * ClassCastException.
 */
package app.settings.ui;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import java.util.Iterator;
import java.util.List;

import app.ads3.AdManager;
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class PurchaseHandler implements AdManager.AdCloseListener, PurchasesUpdatedListener {
    public final Object owner;

    public PurchaseHandler(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        PremiumAccessActivity premiumAccessActivity = (PremiumAccessActivity) this.owner;
        int i = PremiumAccessActivity.DEFAULT_FLAG;
        premiumAccessActivity.getClass();
        // Only a zero response code with a non-empty list is treated as a purchase, and each item
        // goes to acknowledgePurchase. A non-zero code, a null list or an empty list clears
        // IS_PURCHASED instead.
        if (billingResult.getResponseCode() == 0 && list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                premiumAccessActivity.acknowledgePurchase((Purchase) it.next());
            }
        } else {
            PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), false);
        }
        // "PurchasedDone" is broadcast on both paths, success or not.
        premiumAccessActivity.sendBroadcast(new Intent("PurchasedDone"));
    }

    @Override // app.ads3.AdManager.AdCloseListener
    public final void onAdClosed(boolean z) {
        FontFragment fragment = (FontFragment) this.owner;
        int i = FontFragment.ZERO;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Fonts unlock only when the listener reports true; false leaves the lock in place.
        if (z) {
            fragment.markFontsLoaded();
        }
    }
}
