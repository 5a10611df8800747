/*
 * Handles a dialog button according to an action id. Id 0 treats the owner as a font fragment:
 * when the device is online and the ad settings are loaded, it starts loading a rewarded or
 * rewarded-interstitial ad with a close listener bound to that fragment. Any other id treats the
 * owner as the main activity and asks it to check the notification permission. In both branches
 * the close listener is set on AdManager before the load call, and the dialog is dismissed last.
 */
package app.bgimage;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ads.config.AdUtils;
import app.ads.listener.GsAdListener;
import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.callbacks.AdClosedCallback;
import app.callbacks.RewardAdClosedCallback;
import kotlin.jvm.internal.Intrinsics;
import com.example.neonkeyboardnew.AdManage.model.AdType;
import com.example.neonkeyboardnew.AdManage.model.MainAdModel;
import com.example.neonkeyboardnew.Main.MainActivities.MainActivity;
import host.HostFragment;
import androidx.fragment.app.FragmentActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                FontFragment fragment = (FontFragment) this.owner;
                if (AppManageUtils.isNetworkConnected(fragment.g())) {
                    MainAdModel mainAdModel = AdManager.adConfig;
                    // All three config values must be present; if any is null, nothing loads, but
                    // the dialog is still dismissed below.
                    if (mainAdModel != null && mainAdModel.getShowReward() != null && AdManager.adConfig.getShowRewardInterstitial() != null) {
                        String rewardType = AdUtils.getNextRewardOrInterstitialSequenceId(fragment.g());
                        // Sequence id "0" selects a rewarded ad and "1" a rewarded interstitial;
                        // any other value loads nothing.
                        if (Intrinsics.areEqual(rewardType, "0")) {
                            String adType = AdUtils.getNextRewardSequenceId(fragment.g());
                            AdType type = AdType.g;
                            AdManager.AdCloseListener listener;
                            // The next id is compared with the names of two ad types, and each
                            // match gets its own close listener; an id matching neither leaves
                            // closeListener unchanged and loads nothing.
                            if (Intrinsics.areEqual(adType, type.name())) {
                                listener = new RewardAdClosedCallback(fragment);
                                AdManager.closeListener = listener;
                                // Both rewarded branches call loadRewardedAd the same way, passing
                                // the matched type name to look up the ad unit id; only the
                                // listener differs.
                                AdManager.loadRewardedAd(fragment.g(), AdUtils.getGoogleRewardAdId(fragment.g(), type.name()));
                            } else {
                                type = AdType.gs;
                                if (Intrinsics.areEqual(adType, type.name())) {
                                    listener = new GsAdListener(fragment);
                                    AdManager.closeListener = listener;
                                    AdManager.loadRewardedAd(fragment.g(), AdUtils.getGoogleRewardAdId(fragment.g(), type.name()));
                                }
                            }
                        } else if (Intrinsics.areEqual(rewardType, "1")) {
                            String adType = AdUtils.getNextRewardInterstitialSequenceId(fragment.g());
                            AdType type = AdType.g;
                            FragmentActivity activity;
                            FragmentActivity activity1;
                            String typeName;
                            if (Intrinsics.areEqual(adType, type.name())) {
                                // The listener is stored on AdManager before the load call, in the
                                // same order as in the rewarded branch.
                                AdManager.closeListener = new AdClosedCallback(0, fragment);
                                activity = fragment.g();
                                activity1 = fragment.g();
                                typeName = type.name();
                                AdManager.loadRewardedInterstitialAd(activity, AdUtils.getRewardInterstitialAdId(activity1, typeName));
                            } else {
                                AdType gs = AdType.gs;
                                if (Intrinsics.areEqual(adType, gs.name())) {
                                    // ThemeCallbackHandler.onAdClosed casts its target to
                                    // FontFragment and applies the font only on a true flag, so
                                    // this target must be a FontFragment.
                                    AdManager.closeListener = new ThemeCallbackHandler(fragment);
                                    activity = fragment.g();
                                    activity1 = fragment.g();
                                    typeName = gs.name();
                                    AdManager.loadRewardedInterstitialAd(activity, AdUtils.getRewardInterstitialAdId(activity1, typeName));
                                }
                            }
                        }
                    }
                } else {
                    // When offline, only a short toast is shown and no ad load is attempted.
                    Toast.makeText(fragment.P(), "No Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every id-0 path: whether a load started, the config
                // was missing or the device was offline.
                dialog.dismiss();
                return;
            }
            default: {
                // Every id other than 0 lands here, so the owner must then be a MainActivity or
                // the cast throws.
                MainActivity mainActivity = (MainActivity) this.owner;
                mainActivity.checkNotificationPermission();
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * Arguments arrive as owner, dialog, then action id, which differs from the order of the
     * fields.
     */
    public DialogClickListener(Object obj, Dialog dialog, int i) {
        this.actionId = i;
        this.owner = obj;
        this.dialog = dialog;
    }
}
