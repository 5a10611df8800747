package navigation;

import android.app.Activity;
import android.view.View;

/** A screen's back arrow: does what the system back button does. */
public final class BackButtonClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackButtonClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
