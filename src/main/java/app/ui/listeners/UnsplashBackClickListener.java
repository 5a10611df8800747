/*
 * Click listener that sends every click to the held CUnsplashBackgroundImageActivity's
 * onBackPressed and ignores the clicked view.
 */
package app.ui.listeners;

import android.view.View;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;

public final class UnsplashBackClickListener implements View.OnClickListener {
    public final CUnsplashBackgroundImageActivity unsplashActivity;

    public UnsplashBackClickListener(CUnsplashBackgroundImageActivity cUnsplashBackgroundImageActivity) {
        this.unsplashActivity = cUnsplashBackgroundImageActivity;
    }

    @Override
    public void onClick(View view) {
        this.unsplashActivity.onBackPressed();
    }
}
