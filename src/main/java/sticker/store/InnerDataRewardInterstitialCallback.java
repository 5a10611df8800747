/*
 * Close listener for the rewarded interstitial of type g picked in InnerDataUnlockClickListener;
 * the activity's download starts only if the ad reports a reward when it closes.
 */
package sticker.store;

import app.ads3.AdManager;

import com.example.neonkeyboardnew.Main.StickerStoreManage.StickerStoreInnerDataActivity;

public final class InnerDataRewardInterstitialCallback implements AdManager.AdCloseListener {
    public final StickerStoreInnerDataActivity activity;

    public InnerDataRewardInterstitialCallback(StickerStoreInnerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdClosed(boolean rewarded) {
        if (rewarded) {
            StickerStoreInnerDataActivity.startDownload(this.activity);
        }
    }
}
