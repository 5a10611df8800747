/*
 * Routes two home-screen clicks by the index fixed at construction. Index 0 goes through the ad
 * manager, which may show an interstitial, to the keyboard themes screen. Any other index closes
 * the drawer and opens the premium screen directly, with no ad.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainKeyboardThemesActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import app.ads3.AdManager;

/** Home clicks: 0 the keyboard-themes tile, 1 the drawer's premium row. */
public final class MainActivityActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainActivityActionListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Any index other than 0 takes the else branch, not only 1.
        if (index == 0) {
            AdManager.showInterstitialOrNext(activity, new Intent(activity, MainKeyboardThemesActivity.class));
        } else {
            activity.getBinding().drawerLayout.closeDrawers();
            activity.startActivity(new Intent(activity, PremiumAccessActivity.class));
        }
    }
}
