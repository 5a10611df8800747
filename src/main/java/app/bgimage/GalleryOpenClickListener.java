/*
 * Opens the gallery image screen through the ad manager once GalleryPermissionHelper reports no
 * missing permissions. Otherwise it requests the missing permissions or, after repeated denials,
 * opens the permission settings.
 */
package app.bgimage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import permissions.GalleryPermissionHelper;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;
import keyboard.neon.newboard.ime.PreferenceManager;
import host.HostFragment;

public final class GalleryOpenClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment fragment;

    public GalleryOpenClickListener(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.Q(), CGalleryImageDataActivity.class);
        HostFragment fragment = this.fragment;
        // More than two recorded denials under "isPDenied" switch from requesting permissions to
        // opening the settings screen.
        if (PreferenceManager.readInteger(fragment.Q(), "isPDenied", 0) > 2) {
            if (GalleryPermissionHelper.getMissingPermissions(fragment.Q()).length != 0) {
                GalleryPermissionHelper.openPermissionSettings(fragment.g());
                return;
            }
        } else if (GalleryPermissionHelper.getMissingPermissions(fragment.Q()).length != 0) {
            // Request code 104 tags this request; getMissingPermissions is called again to build
            // the array, so only permissions still missing are requested.
            fragment.O(104, GalleryPermissionHelper.getMissingPermissions(fragment.Q()));
            return;
        }
        // Reached in either branch only when no permissions are missing.
        AdManager.showInterstitialOrNext(fragment.g(), intent);
    }
}
