/*
 * Supplies a ViewPager2 with a fixed set of three call-end pages, each created fresh by position
 * when the pager asks for it.
 */
package app.screens;

import androidx.fragment.app.FragmentActivity;

public final class ScreenPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public ScreenPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
    }

    /**
     * Must stay in step with createFragment and the tab titles, which both handle positions 0 to
     * 2; any position above 1 yields ContactBlockFragment.
     */
    @Override 
    public final int getItemCount() {
        return 3;
    }

    /** The call-end pages: app shortcuts, quick replies, then contact actions. */
    @Override
    public androidx.fragment.app.Fragment createFragment(int position) {
        if (position == 0) return new CallEndFragment();
        return position == 1 ? new SecondCallEndFragment() : new ContactBlockFragment();
    }
}
