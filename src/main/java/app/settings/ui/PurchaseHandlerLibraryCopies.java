package app.settings.ui;

// The library-internal code that the decompiler copied into PurchaseHandler (the Firebase Sessions event encoder): kept aside from the first
// commit because it does not compile against the served libraries' public API, which does this
// work. Not part of the build (see README, sources left out).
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
import kotlin.jvm.internal.Intrinsics;
import keyboard.neon.newboard.KeyManageEnum;
import keyboard.neon.newboard.ime.PreferenceManager;
import y6.e_2;

final class PurchaseHandlerLibraryCopies {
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
        Intrinsics.checkNotNullExpressionValue(encode, "SessionEvents.SESSION_EVENT_ENCODER.encode(value)");
        Log.d("EventGDTLogger", "Session Event: ".concat(encode));
        byte[] bytes = encode.getBytes(jj.a_2.a);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return bytes;
    }
}
