package app.settings.ui;

import android.content.Intent;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.List;

import app.billing.l_2;
import app.ads3.AdManager;
import cj.Intrinsics;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import y6.e_2;

public final class PurchaseHandler implements AdManager.AdCloseListener, l_2, e_2 {
    public final Object owner;

    public PurchaseHandler(Object obj) {
        this.owner = obj;
    }

    @Override // y6.e_2
    public final Object apply(Object obj) {
        tc.j_2 logger = (tc.j_2) this.owner;
        tc.r_2 source = (tc.r_2) obj;
        logger.getClass();
        dc.d_2 encoder = tc.s_2.a;
        encoder.getClass();
        StringWriter stringWriter = new StringWriter();
        try {
            encoder.a(source, stringWriter);
        } catch (IOException unused) {
        }
        String encode = stringWriter.toString();
        Intrinsics.e(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(encode));
        byte[] bytes = encode.getBytes(jj.a_2.a);
        Intrinsics.e(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }

    @Override // a4.l_2
    public final void d(a_2 billingResult, List list) {
        PremiumAccessActivity premiumAccessActivity = (PremiumAccessActivity) this.owner;
        int i = PremiumAccessActivity.INIT_FLAG;
        premiumAccessActivity.getClass();
        if (billingResult.a == 0 && list != null && list.size() > 0) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                premiumAccessActivity.acknowledgePurchase((Purchase) it.next());
            }
        } else {
            PreferenceManager.writeBoolean(premiumAccessActivity.getApplicationContext(), KeyManageEnum.IS_PURCHASED.name(), false);
        }
        premiumAccessActivity.sendBroadcast(new Intent("PurchasedDone"));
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
