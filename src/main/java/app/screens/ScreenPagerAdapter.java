package app.screens;

import androidx.fragment.app.FragmentActivity;

public final class ScreenPagerAdapter extends u2.b_2 {
    public ScreenPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        cj.h_2.f(fragmentActivity, "fragmentActivity");
    }

    @Override 
    public final int getItemCount() {
        // The count is fixed at three and does not depend on the activity.
        return 3;
    }
}
