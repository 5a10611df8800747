/*
 * Opens the camera only once the CAMERA runtime permission is held. A stored denial counter
 * decides whether a missing permission is requested again or the user is sent to the permission
 * settings screen.
 */
package app.bgimage;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.view.View;

import permissions.GalleryPermissionHelper;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment fragment;

    public CameraPermissionClickListener(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void onClick(View view) {
        BackgroundStoreFragment backgroundImageFragment = this.fragment;
        // With more than two recorded denials (a count of 3 or more), a missing permission leads
        // to settings instead of another request; a granted one falls through to the camera.
        if (PreferenceManager.readInteger(backgroundImageFragment.Q(), "isCameraPermissionDenied", 0) > 2) {
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when the permission is held, so
            // any other value means it is missing.
            if (ContextCompat.checkSelfPermission(backgroundImageFragment.Q(), "android.permission.CAMERA") != 0) {
                GalleryPermissionHelper.openPermissionSettings(backgroundImageFragment.g());
                return;
            }
        } else if (ContextCompat.checkSelfPermission(backgroundImageFragment.Q(), "android.permission.CAMERA") != 0) {
            // Request code 101 tags this request for the result callback; the camera is not opened
            // on this path.
            backgroundImageFragment.O(101, new String[]{"android.permission.CAMERA"});
            return;
        }
        backgroundImageFragment.openCamera();
    }
}
