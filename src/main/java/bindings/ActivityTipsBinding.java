/*
 * Holds the tips screen's views and exposes most of them under two names. Each alias field is
 * assigned the same reference as its layout-named field in one chained assignment, so either name
 * reaches the same view. contentLayout is the exception: it is found by id inside root rather than
 * passed in.
 */
package bindings;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

/**
 * The views of main_tips_activity. The tips listeners name some of them otherwise: viewPager is
 * tipsViewpager, titleText/subtitleText are txTipsMain/txTips, dotOne..dotFour are tDot1..tDot4,
 * pageInfoLayout is lyMainTips, contentLayout is ly_main, fullscreenAdLayout is lyMainAds and edgePageView is llLottieAnim.
 */
public final class ActivityTipsBinding {
    public final RelativeLayout root;
    public final LinearLayout adsLayout;
    public final TextView btnContinue;
    public final LinearLayout llLottieAnim;
    public final LinearLayout lyMainAds;
    public final LinearLayout lyMainTips;
    public final ShimmerFrameLayout shimmerLayout;
    public final ImageView tDot1, tDot2, tDot3, tDot4;
    public final ViewPager tipsViewpager;
    public final TextView txTips;
    public final TextView txTipsMain;

    /**
     * These alias fields are never set apart from their layout-named twins, so code can use either
     * set of names.
     */
    public final ViewPager viewPager;
    public final TextView titleText, subtitleText;
    public final ImageView dotOne, dotTwo, dotThree, dotFour;
    public final LinearLayout pageInfoLayout, fullscreenAdLayout, edgePageView, contentLayout;

    public ActivityTipsBinding(RelativeLayout root, LinearLayout adsLayout, TextView btnContinue, LinearLayout llLottieAnim,
                               LinearLayout lyMainAds, LinearLayout lyMainTips, ShimmerFrameLayout shimmerLayout,
                               ImageView tDot1, ImageView tDot2, ImageView tDot3, ImageView tDot4,
                               ViewPager tipsViewpager, TextView txTips, TextView txTipsMain) {
        this.root = root;
        // Because it is looked up by id, this is null if root holds no view with that id.
        this.contentLayout = root.findViewById(R.id.ly_main);
        this.adsLayout = adsLayout;
        this.btnContinue = btnContinue;
        // In each chained assignment the alias is set first from the parameter, then the
        // layout-named field from the same value, so both fields point to one view.
        this.llLottieAnim = edgePageView = llLottieAnim;
        this.lyMainAds = fullscreenAdLayout = lyMainAds;
        this.lyMainTips = pageInfoLayout = lyMainTips;
        this.shimmerLayout = shimmerLayout;
        this.tDot1 = dotOne = tDot1;
        this.tDot2 = dotTwo = tDot2;
        this.tDot3 = dotThree = tDot3;
        this.tDot4 = dotFour = tDot4;
        this.tipsViewpager = viewPager = tipsViewpager;
        this.txTips = subtitleText = txTips;
        this.txTipsMain = titleText = txTipsMain;
    }
}
