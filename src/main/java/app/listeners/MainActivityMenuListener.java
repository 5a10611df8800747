/*
 * Handles two home-screen tiles chosen by index. For 0 it checks the gallery permissions, then
 * either opens the custom keyboard builder through the ad manager or requests the missing
 * permissions under the activity's request code. Any other index opens the premium screen without
 * an ad.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.FullyCustomKeyboardActivity;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;

import app.ads3.AdManager;
import permissions.GalleryPermissionHelper;

/**
 * Home clicks: 0 the create-custom tile (asks for the gallery permission first; the answer is
 * handled in MainActivity.onRequestPermissionsResult), 1 the VIP tile.
 */
public final class MainActivityMenuListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int index;

    public MainActivityMenuListener(MainActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            String[] missing = GalleryPermissionHelper.getMissingPermissions(activity);
            // An empty array means every permission is already held, so the builder opens at once;
            // otherwise nothing opens until the permission result comes back to the activity.
            if (missing.length == 0) {
                AdManager.showInterstitialOrNext(activity, new Intent(activity, FullyCustomKeyboardActivity.class));
            } else {
                activity.requestPermissions(missing, activity.customKeyboardRequestCode);
            }
        } else {
            activity.startActivity(new Intent(activity, PremiumAccessActivity.class));
        }
    }
}
