/*
 * Holds the about screen's views in final fields set once by the constructor, which stores what
 * its caller passes without any lookup or null check.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of aboutus_activity that AboutUsActivity uses. */
public final class AboutUsBinding {
    public final LinearLayout root;
    public final ImageView imgBack;
    public final LinearLayout lyContactUs;
    public final LinearLayout lyPrivacy;
    public final LinearLayout lyRateUs;
    public final LinearLayout lyShare;
    public final TextView txVersion;

    /**
     * Four parameters share the LinearLayout type, so passing lyPrivacy and lyRateUs in swapped
     * order still compiles but binds each row to the other's view.
     */
    public AboutUsBinding(LinearLayout root, ImageView imgBack, LinearLayout lyContactUs, LinearLayout lyPrivacy,
                          LinearLayout lyRateUs, LinearLayout lyShare, TextView txVersion) {
        this.root = root;
        this.imgBack = imgBack;
        this.lyContactUs = lyContactUs;
        this.lyPrivacy = lyPrivacy;
        this.lyRateUs = lyRateUs;
        this.lyShare = lyShare;
        this.txVersion = txVersion;
    }
}
