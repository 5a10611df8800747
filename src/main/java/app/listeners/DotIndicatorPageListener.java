/*
 * Keeps the main screen's four page dots in step with the pager by passing the matching dot view
 * to activity.updateDotIndicators as pages scroll.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;

/**
 * Page change listener for dot indicators.
 */
public final class DotIndicatorPageListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public DotIndicatorPageListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Left empty because the dots change only through onPageScrolled.
     */
    @Override
    public final void onPageSelected(int state) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While scrolling, position is the page at the left edge of the pager, so the highlighted
        // dot follows that page. Positions 0 to 3 map to dot1 to dot4, and any other position
        // leaves the dots as they are.
        switch (position) {
            case 0:
                activity.updateDotIndicators(activity.getBinding().dot1);
                break;
            case 1:
                activity.updateDotIndicators(activity.getBinding().dot2);
                break;
            case 2:
                activity.updateDotIndicators(activity.getBinding().dot3);
                break;
            case 3:
                activity.updateDotIndicators(activity.getBinding().dot4);
                break;
        }
    }
}
