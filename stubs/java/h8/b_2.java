/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package h8;

import android.app.Activity;
import android.content.Context;

/** A rewarded ad. */
public abstract class b_2 {
    public static void b(Context context, String adUnitId, n7.e_2 request, z7.b_2 callback) {
        n7.j_2.noFill(callback::v0);
    }

    public abstract void c(a4.e_2 callback);

    public abstract void d(Activity activity, n7.m_2 rewardListener);
}
