/*
 * Drives the home drawer by index: 0 opens it from the start edge, and any other index closes it
 * and then opens the settings screen through the ad manager, which may show an interstitial first.
 */
package app.listeners;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainSettingActivity;

import app.ads3.AdManager;

/** Home clicks: 0 the menu button opens the drawer, 1 the drawer's settings row. */
public final class MainActivityNavListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainActivityNavListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            activity.getBinding().drawerLayout.openDrawer(Gravity.START);
        } else {
            // The drawer is closed before navigating, so it is already shut while the settings
            // screen starts.
            activity.getBinding().drawerLayout.closeDrawers();
            AdManager.showInterstitialOrNext(activity, new Intent(activity, MainSettingActivity.class));
        }
    }
}
