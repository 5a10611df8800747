/*
 * Feeds a ViewPager with tip banners. Each page is a shared wrapper layout with the banner layout
 * for that position inflated into its content area, and the page count is the length of
 * bannerLayouts. Tapping a page opens a screen chosen by position: 0 opens themes, 1 the sticker
 * store and 2 the custom keyboard, each through AdManager.showInterstitialOrNext, while 3 opens
 * premium directly. Taps on any other position do nothing.
 */
package keyboard.theme.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.StickerStoreManage.KeyboardStickerStoreActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import app.ads3.AdManager;

public final class TipsPagerAdapter extends PagerAdapter {
    public final Activity activity;
    public final LayoutInflater inflater;
    public final int[] bannerLayouts;

    public TipsPagerAdapter(Activity activity, int[] bannerLayouts) {
        this.activity = activity;
        this.bannerLayouts = bannerLayouts;
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return bannerLayouts.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The pager identifies each page by the object that instantiateItem returned, here the
        // page view itself; the cast needs the wrapper's root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    /**
     * PagerAdapter does not attach pages itself, so this method adds the page to the container and
     * returns the same view as the page key that isViewFromObject and destroyItem receive.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // ✅ Inflate main wrapper layout
        View pageView = inflater.inflate(R.layout.main_tips_banner, container, false);

        // ✅ Find dynamic area
        ViewGroup contentArea = pageView.findViewById(R.id.contentArea);

        // ✅ Inflate correct banner layout into that area
        View child = inflater.inflate(bannerLayouts[position], contentArea, false);
        // The banner is inflated with attachToRoot false, so the call returns the banner view,
        // which is then added here explicitly.
        contentArea.addView(child);

        // ✅ Add to pager
        container.addView(pageView);

        // ✅ Click listener (on whole page)
        pageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;

                // The destination depends only on the position index, so reordering bannerLayouts
                // changes what a page shows but not where a tap on it leads.
                if (position == 0) {
                    intent = new Intent(activity, MainKeyboardThemesActivity.class);
                    AdManager.showInterstitialOrNext(activity, intent);

                } else if (position == 1) {
                    intent = new Intent(activity, KeyboardStickerStoreActivity.class);
                    AdManager.showInterstitialOrNext(activity, intent);

                } else if (position == 2) {
                    intent = new Intent(activity, FullyCustomKeyboardActivity.class);
                    AdManager.showInterstitialOrNext(activity, intent);

                } else if (position == 3) {
                    Intent goPremiumActivity = new Intent(activity, PremiumAccessActivity.class);
                    activity.startActivity(goPremiumActivity);
                }
            }
        });

        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added; the cast again requires a LinearLayout
        // root.
        container.removeView((LinearLayout) object);
    }
}
