/*
 * Handles the watch option in the locked-item dialog. It picks a rewarded or rewarded-interstitial
 * sequence through AdUtils, puts the matching one of the four close callbacks in
 * AdManager.closeListener, and asks AdManager to load that ad. That callback later runs
 * handleItemClick for the saved item. The dialog is dismissed on every path.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.ads.config.AdUtils;
import com.example.neonkeyboardnew.AdManage.model.AdType;

public final class WatchVideoClickListener implements View.OnClickListener {
    public final BackgroundStoreAdapter adapter;
    public final int position;
    public final BackgroundStoreAdapter.StoreItemViewHolder holder;
    public final Dialog dialog;

    public WatchVideoClickListener(BackgroundStoreAdapter backgroundStoreAdapter, int i, BackgroundStoreAdapter.StoreItemViewHolder storeItemViewHolder, Dialog dialog) {
        this.adapter = backgroundStoreAdapter;
        this.position = i;
        this.holder = storeItemViewHolder;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BackgroundStoreAdapter backgroundStoreAdapter = this.adapter;
        int i = this.position;
        BackgroundStoreAdapter.StoreItemViewHolder storeItemViewHolder = this.holder;
        // Without a network only a toast is shown and no ad is requested.
        if (!AppManageUtils.isNetworkConnected(backgroundStoreAdapter.activity)) {
            Toast.makeText(backgroundStoreAdapter.activity, "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
        } else if (!(AdManager.adConfig == null || AdManager.adConfig.getShowReward() == null || AdManager.adConfig.getShowRewardInterstitial() == null)) {
            String nextRewardOrInterstitialSequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(backgroundStoreAdapter.activity);
            // "0" selects a rewarded ad and "1" a rewarded interstitial; other values load
            // nothing.
            if (nextRewardOrInterstitialSequenceId.equals("0")) {
                String nextRewardSequenceId = AdUtils.getNextRewardSequenceId(backgroundStoreAdapter.activity);
                AdType adType = AdType.g;
                if (nextRewardSequenceId.equals(adType.name())) {
                    // The listener is set before the load call so it is already in place when the
                    // ad closes.
                    AdManager.closeListener = new PrimaryAdCompletionCallback(backgroundStoreAdapter, i, storeItemViewHolder);
                    Activity activity = backgroundStoreAdapter.activity;
                    AdManager.loadRewardedAd(activity, AdUtils.getGoogleRewardAdId(activity, adType.name()));
                } else {
                    AdType adType2 = AdType.gs;
                    // A sequence matching neither AdType.g nor AdType.gs loads no ad.
                    if (nextRewardSequenceId.equals(adType2.name())) {
                        AdManager.closeListener = new SecondaryAdCompletionCallback(backgroundStoreAdapter, i, storeItemViewHolder);
                        Activity activity2 = backgroundStoreAdapter.activity;
                        AdManager.loadRewardedAd(activity2, AdUtils.getGoogleRewardAdId(activity2, adType2.name()));
                    }
                }
            } else if (nextRewardOrInterstitialSequenceId.equals("1")) {
                String nextRewardInterstitialSequenceId = AdUtils.getNextRewardInterstitialSequenceId(backgroundStoreAdapter.activity);
                AdType adType3 = AdType.g;
                if (nextRewardInterstitialSequenceId.equals(adType3.name())) {
                    // The rewarded-interstitial path pairs each type with its own callback and
                    // reward-interstitial ad id.
                    AdManager.closeListener = new PrimaryPremiumAdCallback(backgroundStoreAdapter, i, storeItemViewHolder);
                    Activity activity3 = backgroundStoreAdapter.activity;
                    AdManager.loadRewardedInterstitialAd(activity3, AdUtils.getRewardInterstitialAdId(activity3, adType3.name()));
                } else {
                    AdType adType4 = AdType.gs;
                    if (nextRewardInterstitialSequenceId.equals(adType4.name())) {
                        AdManager.closeListener = new SecondaryPremiumAdCallback(backgroundStoreAdapter, i, storeItemViewHolder);
                        Activity activity4 = backgroundStoreAdapter.activity;
                        AdManager.loadRewardedInterstitialAd(activity4, AdUtils.getRewardInterstitialAdId(activity4, adType4.name()));
                    }
                }
            }
        }
        // Runs after any ad request on every path, including the offline toast.
        this.dialog.dismiss();
    }
}
