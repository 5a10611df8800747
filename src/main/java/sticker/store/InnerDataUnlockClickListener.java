/*
 * Click handler that puts a sticker download behind a rewarded ad. Offline, it shows the
 * activity's no-internet dialog; with no ad config or a missing reward setting, it opens
 * PremiumAccessActivity instead. Otherwise AdUtils says whether the next ad is a rewarded ad ("0")
 * or a rewarded interstitial ("1"), a second sequence picks type g or gs, a matching close
 * listener goes into the static AdManager.closeListener, and the ad is loaded; the download then
 * starts from that listener once the ad closes with a reward.
 */
package sticker.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import app.ads.config.AdUtils;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;

import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.Main.MainActivities.PremiumAccessActivity;
import com.example.neonkeyboardnew.Main.StickerStoreManage.StickerStoreInnerDataActivity;

public final class InnerDataUnlockClickListener implements View.OnClickListener {
    public final StickerStoreInnerDataActivity activity;

    public InnerDataUnlockClickListener(StickerStoreInnerDataActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onClick(View view) {
        StickerStoreInnerDataActivity stickerStoreInnerDataActivity = this.activity;
        if (AppManageUtils.isNetworkConnected(stickerStoreInnerDataActivity)) {
            // getShowReward and getShowRewardInterstitial are only checked for null, not for their
            // value; any missing piece sends the user to the premium screen.
            if (AdManager.adConfig == null || AdManager.adConfig.getShowReward() == null || AdManager.adConfig.getShowRewardInterstitial() == null) {
                stickerStoreInnerDataActivity.startActivity(new Intent(stickerStoreInnerDataActivity, PremiumAccessActivity.class));
                return;
            }
            String nextRewardOrInterstitialSequenceId = AdUtils.getNextRewardOrInterstitialSequenceId(stickerStoreInnerDataActivity);
            if (nextRewardOrInterstitialSequenceId.equals("0")) {
                String nextRewardSequenceId = AdUtils.getNextRewardSequenceId(stickerStoreInnerDataActivity);
                AdType adType = AdType.g;
                if (nextRewardSequenceId.equals(adType.name())) {
                    // Stored before the load call below; AdManager.closeListener is static, so
                    // this replaces whatever listener an earlier tap left there.
                    AdManager.closeListener = new InnerDataRewardAdCallback(stickerStoreInnerDataActivity);
                } else {
                    adType = AdType.gs;
                    if (nextRewardSequenceId.equals(adType.name())) {
                        AdManager.closeListener = new InnerDataSecondaryRewardAdCallback(stickerStoreInnerDataActivity);
                    } else {
                        // A sequence id matching neither g nor gs loads no ad, so the tap has no
                        // visible effect.
                        return;
                    }
                }
                // adType still holds the type that matched, so its name selects the Google
                // rewarded ad unit id.
                AdManager.loadRewardedAd(stickerStoreInnerDataActivity, AdUtils.getGoogleRewardAdId(stickerStoreInnerDataActivity, adType.name()));
            } else if (nextRewardOrInterstitialSequenceId.equals("1")) {
                String nextRewardInterstitialSequenceId = AdUtils.getNextRewardInterstitialSequenceId(stickerStoreInnerDataActivity);
                AdType adType = AdType.g;
                if (nextRewardInterstitialSequenceId.equals(adType.name())) {
                    AdManager.closeListener = new InnerDataRewardInterstitialCallback(stickerStoreInnerDataActivity);
                } else {
                    adType = AdType.gs;
                    if (nextRewardInterstitialSequenceId.equals(adType.name())) {
                        AdManager.closeListener = new InnerDataAdRewardCallback(stickerStoreInnerDataActivity);
                    } else {
                        return;
                    }
                }
                // Same pattern as the rewarded branch, but the matched type's name selects a
                // rewarded interstitial id instead.
                AdManager.loadRewardedInterstitialAd(stickerStoreInnerDataActivity, AdUtils.getRewardInterstitialAdId(stickerStoreInnerDataActivity, adType.name()));
            }
        } else {
            stickerStoreInnerDataActivity.showNoInternetDialog(stickerStoreInnerDataActivity);
        }
    }
}
