/*
 * Back button of the premium screen: a click calls the activity's onBackPressed, so it takes the
 * same path as the system back key.
 */
package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

public final class PremiumBackClickListener implements View.OnClickListener {

    public final PremiumAccessActivity activity;

    public PremiumBackClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
