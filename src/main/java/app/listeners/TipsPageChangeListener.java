/*
 * Page change listener for the tips pager in TipsActivityNew; when a page is selected it updates
 * the edge view, the fullscreen ad area and the page header to match. Pages 0, 1 and 3 always get
 * their own dot set to the selected image along with their title and subtitle. Page 2 depends on
 * purchase state and the shared AdManager config: it either shows the third tip like the other
 * pages or hides the header entirely. A page outside 0 to 3 only has the edge view and ad area
 * hidden.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Main.MainActivities.TipsActivityNew;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;
import kotlin.jvm.internal.Intrinsics;
import bindings.ActivityTipsBinding;

public final class TipsPageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Activity whose binding is read on every page change; the binding must be non-null, or
     * checkNotNull throws.
     */
    public final TipsActivityNew tipsActivity;

    public TipsPageChangeListener(TipsActivityNew tipsActivityNew) {
        this.tipsActivity = tipsActivityNew;
    }

    /**
     * Empty: intermediate scroll offsets cause no UI change; only the final page selection does.
     */
    @Override
    public final void onPageScrolled(int i, float f, int i1) {
    }

    /**
     * Empty: drag and settle state changes update nothing.
     */
    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables"})
    public final void onPageSelected(int i) {
        Resources resources;
        int i2;
        TextView textView;
        String string;
        // The edge view is visible only on the first and last tip pages, 0 and 3, and is gone on
        // every other page.
        if (i == 0 || i == 3) {
            ActivityTipsBinding binding = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding);
            binding.edgePageView.setVisibility(View.VISIBLE);
        } else {
            ActivityTipsBinding binding2 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding2);
            binding2.edgePageView.setVisibility(View.GONE);
        }
        TipsActivityNew tipsActivityNew = this.tipsActivity;
        // The fullscreen ad area is considered only on page 1; every other page hides it.
        if (i == 1) {
            // For a purchased user this block changes nothing, so on page 1 the ad area keeps
            // whatever visibility it already had.
            if (!tipsActivityNew.isPurchased) {
                if (!AdManager.adDisabled) {
                    // Shown only when ads are enabled, a config is loaded and its
                    // showFullscreenNative is 1; a missing config or any other value hides it.
                    if (AdManager.adConfig != null && AdManager.adConfig.getShowFullscreenNative() == 1) {
                        ActivityTipsBinding binding3 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding3);
                        binding3.fullscreenAdLayout.setVisibility(View.VISIBLE);
                    } else {
                        ActivityTipsBinding binding4 = tipsActivityNew.binding;
                        Intrinsics.checkNotNull(binding4);
                        binding4.fullscreenAdLayout.setVisibility(View.GONE);
                    }
                } else {
                    ActivityTipsBinding binding5 = tipsActivityNew.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.fullscreenAdLayout.setVisibility(View.GONE);
                }
            }
        } else {
            // Any page but 1 lands here, including page 2 with a fullscreen native config, so the
            // ad area is hidden there as well.
            ActivityTipsBinding binding6 = tipsActivityNew.binding;
            Intrinsics.checkNotNull(binding6);
            binding6.fullscreenAdLayout.setVisibility(View.GONE);
        }
        // Header update: each branch below sets textView and string, and both are applied together
        // at the end.
        if (i == 0) {
            // resetDots runs before dotOne is set, so the selected image applied here is the last
            // change made to the dots.
            TipsActivityNew.resetDots(this.tipsActivity);
            ActivityTipsBinding binding7 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding7);
            binding7.pageInfoLayout.setVisibility(View.VISIBLE);
            ActivityTipsBinding binding8 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding8);
            binding8.dotOne.setImageResource(R.drawable.ic_dot_selected);
            ActivityTipsBinding binding9 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding9);
            binding9.titleText.setText(this.tipsActivity.getResources().getString(R.string.tipsMainTx1));
            ActivityTipsBinding binding10 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding10);
            textView = binding10.subtitleText;
            resources = this.tipsActivity.getResources();
            i2 = R.string.tipsSubText1;
            // The subtitle text is only looked up here; setText happens once after all branches.
            string = resources.getString(i2);
        } else if (i == 1) {
            TipsActivityNew.resetDots(this.tipsActivity);
            ActivityTipsBinding binding11 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding11);
            binding11.pageInfoLayout.setVisibility(View.VISIBLE);
            ActivityTipsBinding binding12 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding12);
            binding12.dotTwo.setImageResource(R.drawable.ic_dot_selected);
            ActivityTipsBinding binding13 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding13);
            binding13.titleText.setText(this.tipsActivity.getResources().getString(R.string.tipsMainTx2));
            ActivityTipsBinding binding14 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding14);
            textView = binding14.subtitleText;
            resources = this.tipsActivity.getResources();
            i2 = R.string.tipsSubText2;
            string = resources.getString(i2);
        } else if (i != 2) {
            if (i != 3) {
                return;
            }
            // Page 3 reads its strings through the activity's getString, which returns the same
            // value as getResources().getString.
            TipsActivityNew.resetDots(this.tipsActivity);
            ActivityTipsBinding binding15 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding15);
            binding15.pageInfoLayout.setVisibility(View.VISIBLE);
            ActivityTipsBinding binding16 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding16);
            binding16.dotFour.setImageResource(R.drawable.ic_dot_selected);
            ActivityTipsBinding binding17 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding17);
            binding17.titleText.setText(this.tipsActivity.getString(R.string.keyboard_background));
            ActivityTipsBinding binding18 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding18);
            textView = binding18.subtitleText;
            string = this.tipsActivity.getString(R.string.enhancing_your_keyboard_with_a_customized_background);
        } else {
            ActivityTipsBinding binding19 = this.tipsActivity.binding;
            Intrinsics.checkNotNull(binding19);
            // Page 2 always requests a new layout of contentLayout before deciding what to show.
            binding19.contentLayout.requestLayout();
            TipsActivityNew tipsActivityNew2 = this.tipsActivity;
            // Page 2 has three outcomes. Purchased users, ad-disabled sessions and configs without
            // native ads all get the normal third-tip header. Only a config with native ads on and
            // showFullscreenNative 1 hides the header.
            if (!tipsActivityNew2.isPurchased) {
                if (AdManager.adDisabled) {
                    TipsActivityNew.resetDots(tipsActivityNew2);
                    ActivityTipsBinding binding20 = this.tipsActivity.binding;
                    Intrinsics.checkNotNull(binding20);
                    binding20.pageInfoLayout.setVisibility(View.VISIBLE);
                    ActivityTipsBinding binding21 = this.tipsActivity.binding;
                    Intrinsics.checkNotNull(binding21);
                    binding21.dotThree.setImageResource(R.drawable.ic_dot_selected);
                    ActivityTipsBinding binding22 = this.tipsActivity.binding;
                    Intrinsics.checkNotNull(binding22);
                    binding22.titleText.setText(this.tipsActivity.getResources().getString(R.string.tipsMainTx3));
                    ActivityTipsBinding binding23 = this.tipsActivity.binding;
                    Intrinsics.checkNotNull(binding23);
                    textView = binding23.subtitleText;
                    string = this.tipsActivity.getResources().getString(R.string.tipsSubText3);
                } else {
                    MainAdModel mainAdModel = AdManager.adConfig;
                    // Native counts as off when no config is loaded, nativePriority is 0 or
                    // showNative equals "0". The null check comes first, so the getters are never
                    // called on a missing config.
                    if (mainAdModel == null || mainAdModel.getNativePriority() == 0 || Intrinsics.areEqual(AdManager.adConfig.getShowNative(), "0")) {
                        TipsActivityNew.resetDots(this.tipsActivity);
                        ActivityTipsBinding binding24 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding24);
                        binding24.pageInfoLayout.setVisibility(View.VISIBLE);
                        ActivityTipsBinding binding25 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding25);
                        binding25.dotThree.setImageResource(R.drawable.ic_dot_selected);
                        ActivityTipsBinding binding26 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding26);
                        binding26.titleText.setText(this.tipsActivity.getResources().getString(R.string.tipsMainTx3));
                        ActivityTipsBinding binding27 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding27);
                        textView = binding27.subtitleText;
                        string = this.tipsActivity.getResources().getString(R.string.tipsSubText3);
                    } else if (AdManager.adConfig.getShowFullscreenNative() == 1) {
                        ActivityTipsBinding binding28 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding28);
                        binding28.pageInfoLayout.setVisibility(View.GONE);
                        return;
                    } else {
                        TipsActivityNew.resetDots(this.tipsActivity);
                        ActivityTipsBinding binding29 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding29);
                        binding29.pageInfoLayout.setVisibility(View.VISIBLE);
                        ActivityTipsBinding binding30 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding30);
                        binding30.dotThree.setImageResource(R.drawable.ic_dot_selected);
                        ActivityTipsBinding binding31 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding31);
                        binding31.titleText.setText(this.tipsActivity.getResources().getString(R.string.tipsMainTx3));
                        ActivityTipsBinding binding32 = this.tipsActivity.binding;
                        Intrinsics.checkNotNull(binding32);
                        textView = binding32.subtitleText;
                        string = this.tipsActivity.getResources().getString(R.string.tipsSubText3);
                    }
                }
            } else {
                // Purchased users skip every ad check and see the third-tip header.
                TipsActivityNew.resetDots(tipsActivityNew2);
                ActivityTipsBinding binding33 = this.tipsActivity.binding;
                Intrinsics.checkNotNull(binding33);
                binding33.pageInfoLayout.setVisibility(View.VISIBLE);
                ActivityTipsBinding binding34 = this.tipsActivity.binding;
                Intrinsics.checkNotNull(binding34);
                binding34.dotThree.setImageResource(R.drawable.ic_dot_selected);
                ActivityTipsBinding binding35 = this.tipsActivity.binding;
                Intrinsics.checkNotNull(binding35);
                binding35.titleText.setText(this.tipsActivity.getResources().getString(R.string.tipsMainTx3));
                ActivityTipsBinding binding36 = this.tipsActivity.binding;
                Intrinsics.checkNotNull(binding36);
                textView = binding36.subtitleText;
                string = this.tipsActivity.getResources().getString(R.string.tipsSubText3);
            }
        }
        // Single write shared by every branch that gets this far; the early returns for page 2's
        // fullscreen case and for pages outside 0 to 3 skip it.
        textView.setText(string);
    }
}
