/*
 * Opens PrivacyActivity from the premium screen. The intent is built on the application context
 * but started from the activity, and unlike the settings links no ad step comes first.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PrivacyActivity;

public final class PremiumPrivacyClickListener implements View.OnClickListener {

    public final PremiumAccessActivity activity;

    public PremiumPrivacyClickListener(PremiumAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.getApplicationContext(), PrivacyActivity.class);
        activity.startActivity(intent);
    }
}
