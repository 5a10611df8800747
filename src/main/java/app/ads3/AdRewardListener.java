/*
 * Sets AdManager's shared rewardEarned flag, which AdDismissCallback reads when the ad closes.
 */
package app.ads3;

import n7.m_2;

public final class AdRewardListener implements m_2 {
    @Override
    public final void e() {
        AppManageUtils.showHintLogMessage("MasterCommanAdClass", "onUserEarnedReward: true");
        AdManager.rewardEarned = true;
    }
}
