package app.settings.ui;

import android.content.Intent;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import java.util.Iterator;
import java.util.List;

import app.billing.k_2;
import app.ads3.AdManager;
import cj.Intrinsics;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class PurchaseQueryListener implements AdManager.AdCloseListener, k_2 {
    public final Object owner;

    public PurchaseQueryListener(Object obj) {
        this.owner = obj;
    }

    @Override // a4.k_2
    public final void b(a_2 billingResult, List list) {
        PremiumAccessActivity premiumAccessActivity = (PremiumAccessActivity) this.owner;
        int i = PremiumAccessActivity.INIT_FLAG;
        premiumAccessActivity.getClass();
        if (billingResult.a == 0) {
            boolean hasPurchased = false;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                int purchaseState = purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2;
                if (purchaseState != 1) {
                    continue;
                }
                hasPurchased = true;
                boolean acknowledged = purchase.c.optBoolean("acknowledged", true);
                // purchased but not yet acknowledged: handle it and skip the unlock below
                if (!acknowledged) {
                    premiumAccessActivity.acknowledgePurchase(purchase);
                    continue;
                }
                PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                ((Purchase) list.get(0)).a();
                if (((Purchase) list.get(0)).a().size() > 0) {
                    PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), ((Purchase) list.get(0)).a().get(0) + KeyManageEnum._Check.name(), true);
                }
            }
            if (hasPurchased) {
                PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), true);
                ((Purchase) list.get(0)).a();
                if (((Purchase) list.get(0)).a().size() > 0) {
                    PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), ((Purchase) list.get(0)).a().get(0) + KeyManageEnum._Check.name(), true);
                }
                Intent intent = new Intent(premiumAccessActivity.getApplicationContext(), MainActivity.class);
                intent.addFlags(268468224);
                premiumAccessActivity.startActivity(intent);
            }
            premiumAccessActivity.sendBroadcast(new Intent("PurchasedDone"));
        }
    }

    @Override // app.ads3.AdManager.AdCloseListener
    public final void onAdClosed(boolean z) {
        FontFragment fragment = (FontFragment) this.owner;
        int i = FontFragment.ZERO;
        Intrinsics.f(fragment, "this$0");
        if (z) {
            fragment.markFontsLoaded();
        }
    }
}
