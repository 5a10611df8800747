/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

import android.content.Context;

/** A banner ad view. */
public class g_2 extends i {
    public g_2(Context context) {
        super(context);
    }
}
