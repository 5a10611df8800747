/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

import android.os.Handler;
import android.os.Looper;

/** A load error; noFill() answers a load on the main thread, as the SDK does, with "no fill". */
public class j_2 extends n8.q_2 {
    public j_2(int code, String message) {
        super(code, message, "com.google.android.gms.ads");
    }

    public static void noFill(java.util.function.Consumer<j_2> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.accept(new j_2(3, "No fill.")));
    }
}
