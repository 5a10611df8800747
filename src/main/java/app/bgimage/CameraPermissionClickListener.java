package app.bgimage;

import androidx.core.content.ContextCompat;

import android.annotation.SuppressLint;
import android.view.View;

import app.permission.GalleryPermissionHelper;
import keyboard.neon.newboard.ime.PreferenceManager;

public final class CameraPermissionClickListener implements View.OnClickListener {
    public final BackgroundImageFragment fragment;

    public CameraPermissionClickListener(BackgroundImageFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    /**
     * After more than 2 recorded denials, a missing camera permission opens the settings dialog
     * instead of asking again. Below that it is requested with code 101. With the permission
     * granted, the camera opens on either path.
     */
    @Override
    @SuppressLint({"ResourceAsColor"})
    public final void onClick(View view) {
        BackgroundImageFragment backgroundImageFragment = this.fragment;
        if (PreferenceManager.readInteger(backgroundImageFragment.Q(), "isCameraPermissionDenied", 0) > 2) {
            if (ContextCompat.checkSelfPermission(backgroundImageFragment.Q(), "android.permission.CAMERA") != 0) {
                GalleryPermissionHelper.showPermissionSettingsDialog(backgroundImageFragment.g());
                return;
            }
        } else if (ContextCompat.checkSelfPermission(backgroundImageFragment.Q(), "android.permission.CAMERA") != 0) {
            backgroundImageFragment.O(101, new String[]{"android.permission.CAMERA"});
            return;
        }
        backgroundImageFragment.openCamera();
    }
}
