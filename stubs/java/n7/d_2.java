/* Stand-in (stubs/): part of the Google Mobile Ads API the app calls under this name; the served
 * play-services-ads 19.0.1 lacks it and the ad service is not rebuilt here. Every load answers
 * "no fill", so the app goes its own no-ad way. */
package n7;

import android.content.Context;

/** Loads native ads for one ad unit. */
public final class d_2 {
    private final c_2 listener;

    d_2(a_2 builder) {
        this.listener = builder.listener;
    }

    public void a(e_2 request) {
        j_2.noFill(error -> {
            if (listener != null) listener.b(error);
        });
    }

    public static final class a_2 {
        private c_2 listener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 b(d8.b_2.c_2 nativeAdListener) {
            return this;
        }

        public a_2 c(c_2 listener) {
            this.listener = listener;
            return this;
        }

        public a_2 d(r_2 videoOptions) {
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
