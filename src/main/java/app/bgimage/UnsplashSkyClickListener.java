/*
 * Click handler that opens the fixed-category Unsplash activity for Sky. The intent carries
 * UnsplashcatName "Sky" and is handed, with the host's g() result, to
 * AdManager.showInterstitialOrNext rather than started directly.
 */
package app.bgimage;

import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashFixedCatActivity;

public final class UnsplashSkyClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment host;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.host.Q(), CUnsplashFixedCatActivity.class);
        intent.putExtra("UnsplashcatName", "Sky");
        AdManager.showInterstitialOrNext(this.host.g(), intent);
    }

    public UnsplashSkyClickListener(BackgroundStoreFragment backgroundStoreFragment) {
        this.host = backgroundStoreFragment;
    }
}
