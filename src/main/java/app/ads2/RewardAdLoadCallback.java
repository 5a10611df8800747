/*
 * Close listener stored in AdManager.closeListener for sequence "0" with AdType.g. When the ad
 * closes with fullView true, it downloads and shows the item at the saved position. Otherwise it
 * does nothing and the item stays locked.
 */
package app.ads2;

import android.widget.ProgressBar;

import app.ads3.AdManager;

public final class RewardAdLoadCallback implements AdManager.AdCloseListener {
    public final UnsplashInsideAdapter adapter;
    public final int position;
    public final ProgressBar progressBar;

    public RewardAdLoadCallback(UnsplashInsideAdapter adapter, int position, ProgressBar progressBar) {
        this.adapter = adapter;
        this.position = position;
        this.progressBar = progressBar;
    }

    @Override // app.ads3.AdManager.AdCloseListener
    public final void onAdClosed(boolean fullView) {
        if (fullView) {
            this.adapter.downloadAndShow(this.position, this.progressBar);
        }
    }
}
