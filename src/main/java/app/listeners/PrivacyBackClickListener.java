/*
 * Back button of the privacy screen; a click calls the activity's onBackPressed, just like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PrivacyActivity;

public final class PrivacyBackClickListener implements View.OnClickListener {

    public final PrivacyActivity activity;

    public PrivacyBackClickListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
