/*
 * Handles the "watch video" button of the locked-item dialog. When the device is online and the ad
 * config has both reward switches, it reads the next sequence id and the ad type. From these it
 * picks one of four AdManager.AdCloseListener implementations, stores it in the static
 * AdManager.closeListener, and asks AdManager to load the matching ad. Each of those listeners
 * later calls downloadAndShow for the same position and progress bar. The dialog is dismissed on
 * every path.
 */
package app.ads2;

import android.app.Dialog;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

public final class RewardAdClickListener implements View.OnClickListener {
    public final UnsplashInsideAdapter adapter;
    public final Dialog dialog;
    public final int position;
    public final ProgressBar progressBar;

    public RewardAdClickListener(UnsplashInsideAdapter adapter, int position, ProgressBar progressBar, Dialog dialog) {
        this.adapter = adapter;
        this.position = position;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (AppManageUtils.isNetworkConnected(this.adapter.activity)) {
            MainAdModel mainAdModel = AdManager.adConfig;
            // This is the same guard as the item tap. When it fails, no ad loads and only the
            // dialog closes.
            if (mainAdModel != null && mainAdModel.getShowReward() != null && AdManager.adConfig.getShowRewardInterstitial() != null) {
                String nextRewardOrInterstitialSequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(this.adapter.activity);
                // Sequence "0" loads a rewarded ad, with the ad unit id looked up for the chosen
                // type.
                if (nextRewardOrInterstitialSequenceId.equals("0")) {
                    String rewardAdType = AdUtils.getNextRewardSequenceId(this.adapter.activity);
                    AdType adType2 = AdType.g;
                    if (rewardAdType.equals(adType2.name())) {
                        // closeListener is one static slot, so a later tap anywhere replaces this
                        // listener before the ad closes.
                        AdManager.closeListener = new RewardAdLoadCallback(this.adapter, this.position, this.progressBar);
                        AdManager.loadRewardedAd(this.adapter.activity, AdUtils.getGoogleRewardAdId(this.adapter.activity, adType2.name()));
                    } else {
                        AdType adType3 = AdType.gs;
                        // A type other than AdType.g or AdType.gs loads nothing, and the dialog
                        // still closes.
                        if (rewardAdType.equals(adType3.name())) {
                            AdManager.closeListener = new RewardInterstitialLoadCallback(this.adapter, this.position, this.progressBar);
                            AdManager.loadRewardedAd(this.adapter.activity, AdUtils.getGoogleRewardAdId(this.adapter.activity, adType3.name()));
                        }
                    }
                } else if (nextRewardOrInterstitialSequenceId.equals("1")) {
                    String interstitialAdType = AdUtils.getNextRewardInterstitialSequenceId(this.adapter.activity);
                    AdType adType = AdType.g;
                    if (interstitialAdType.equals(adType.name())) {
                        AdManager.closeListener = new RewardAdShowCallback(this.adapter, this.position, this.progressBar);
                        AdManager.loadRewardedInterstitialAd(this.adapter.activity, AdUtils.getRewardInterstitialAdId(this.adapter.activity, adType.name()));
                    } else if (interstitialAdType.equals(AdType.gs.name())) {
                        AdManager.closeListener = new RewardInterstitialShowCallback(this.adapter, this.position, this.progressBar);
                        AdManager.loadRewardedInterstitialAd(this.adapter.activity, AdUtils.getRewardInterstitialAdId(this.adapter.activity, AdType.gs.name()));
                    }
                }
            }
        } else {
            Toast.makeText(this.adapter.activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
        }
        // The dialog is dismissed whether or not a load started, and also after the no-network
        // toast.
        this.dialog.dismiss();
    }
}
