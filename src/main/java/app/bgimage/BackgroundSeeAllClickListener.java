/*
 * Click handler for the see-all entry of the background store. It builds an intent for the
 * background image search activity and hands it, with the host's g() result, to
 * AdManager.showInterstitialOrNext instead of starting it directly.
 */
package app.bgimage;

import android.content.Intent;
import android.view.View;

import app.ads3.AdManager;
import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CUnsplashBackgroundImageActivity;

public final class BackgroundSeeAllClickListener implements View.OnClickListener {
    public final BackgroundStoreFragment host;

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.host.Q(), CUnsplashBackgroundImageActivity.class);
        intent.putExtra("SearchType", "isFromSeeAll");
        AdManager.showInterstitialOrNext(this.host.g(), intent);
    }

    public BackgroundSeeAllClickListener(BackgroundStoreFragment backgroundStoreFragment) {
        this.host = backgroundStoreFragment;
    }
}
