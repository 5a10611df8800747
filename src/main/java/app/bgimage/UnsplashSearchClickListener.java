/*
 * Opens the Unsplash background image screen with the "SearchType" extra set to "isFromSearch",
 * passing the intent to the ad manager.
 */
package app.bgimage;

import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;

public final class UnsplashSearchClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment fragment;

    public UnsplashSearchClickListener(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.Q(), CUnsplashBackgroundImageActivity.class);
        // The receiving screen must read this same key to know it was opened from search.
        intent.putExtra("SearchType", "isFromSearch");
        AdManager.showInterstitialOrNext(this.fragment.g(), intent);
    }
}
