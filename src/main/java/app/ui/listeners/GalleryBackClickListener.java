/*
 * Click listener that sends every click to the held CGalleryImageDataActivity's onBackPressed and
 * ignores the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CGalleryImageDataActivity;

public final class GalleryBackClickListener implements View.OnClickListener {
    public final CGalleryImageDataActivity galleryActivity;

    public GalleryBackClickListener(CGalleryImageDataActivity cGalleryImageDataActivity) {
        this.galleryActivity = cGalleryImageDataActivity;
    }

    @Override
    public void onClick(View view) {
        this.galleryActivity.onBackPressed();
    }
}
