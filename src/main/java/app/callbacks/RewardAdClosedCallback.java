package app.callbacks;

import app.ads3.AdManager;
import app.bgimage.FontFragment;

/** Closes the font page's reward ad: a reward earned unlocks the downloadable fonts. */
public final class RewardAdClosedCallback implements AdManager.AdCloseListener {
    public final FontFragment fragment;

    public RewardAdClosedCallback(FontFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed(boolean rewarded) {
        if (rewarded) {
            fragment.onFontApplied();
        }
    }
}
