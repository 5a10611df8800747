/*
 * Opens the fixed-category Unsplash screen with the category extra set to "Galaxy", passing the
 * intent to the ad manager.
 */
package app.bgimage;

import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashFixedCatActivity;

public final class UnsplashGalaxyClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment fragment;

    public UnsplashGalaxyClickListener(BackgroundStoreFragment backgroundImageFragment) {
        this.fragment = backgroundImageFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.fragment.Q(), CUnsplashFixedCatActivity.class);
        // The receiving screen must read this same key; the value selects which category it shows.
        intent.putExtra("UnsplashcatName", "Galaxy");
        AdManager.showInterstitialOrNext(this.fragment.g(), intent);
    }
}
