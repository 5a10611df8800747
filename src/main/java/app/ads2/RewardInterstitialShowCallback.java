/*
 * Close listener stored in AdManager.closeListener for sequence "1" with AdType.gs. When that ad
 * closes after a full view, it downloads and shows the saved item. A close without a full view
 * leaves the item untouched.
 */
package app.ads2;

import android.widget.ProgressBar;

import app.ads3.AdManager;

public final class RewardInterstitialShowCallback implements AdManager.AdCloseListener {
    public final UnsplashInsideAdapter adapter;
    public final int position;
    public final ProgressBar progressBar;

    public RewardInterstitialShowCallback(UnsplashInsideAdapter adapter, int position, ProgressBar progressBar) {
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
