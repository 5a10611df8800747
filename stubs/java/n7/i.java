/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view: it is given a size, an ad unit and a listener, then asked to load. */
public class i extends FrameLayout {
    private c_2 listener;

    public i(Context context) {
        super(context);
    }

    public void setAdSize(f_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    /** Destroys the view's ad. */
    public void a() {
    }

    public void b(e_2 request) {
        j_2.noFill(error -> {
            if (listener != null) listener.b(error);
        });
    }
}
