/*
 * Sets AdManager.rewardEarned to true when e runs, so InterstitialShowCallback reports a rewarded
 * close.
 */
package app.ads3;

import n7.m_2;

public final class RewardedInterstitialListener implements m_2 {
    @Override
    public final void e() {
        AppManageUtils.showHintLogMessage("MasterCommanAdClass", "onUserEarnedRewardInterstitial: true");
        AdManager.rewardEarned = true;
    }
}
