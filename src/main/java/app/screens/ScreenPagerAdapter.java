package app.screens;

import r1.r_2;

public final class ScreenPagerAdapter extends u2.b_2 {
    public ScreenPagerAdapter(r_2 fragmentActivity) {
        super(fragmentActivity);
        cj.h_2.f(fragmentActivity, "fragmentActivity");
    }

    @Override 
    public final int getItemCount() {
        // The count is fixed at three and does not depend on the activity.
        return 3;
    }
}
