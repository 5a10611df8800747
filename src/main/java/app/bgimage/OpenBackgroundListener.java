/*
 * Opens CUnsplashFixedCatActivity for the "Background" category when clicked. It passes the name
 * as the "UnsplashcatName" extra and hands the intent to AdManager.showInterstitialOrNext instead
 * of starting it directly.
 */
package app.bgimage;

import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashFixedCatActivity;

public final class OpenBackgroundListener implements View.OnClickListener {
    public final BackgroundStoreFragment host;

    public OpenBackgroundListener(BackgroundStoreFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(this.host.Q(), CUnsplashFixedCatActivity.class);
        it.putExtra("UnsplashcatName", "Background");
        AdManager.showInterstitialOrNext(this.host.g(), it);
    }
}
