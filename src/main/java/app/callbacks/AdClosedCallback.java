package app.callbacks;

import app.ads3.AdManager;
import app.bgimage.FontFragment;

/** Closes the font page's reward ad: a reward earned unlocks the downloadable fonts. */
public final class AdClosedCallback implements AdManager.AdCloseListener {
    public final int type;
    public final FontFragment fragment;

    public AdClosedCallback(int type, FontFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed(boolean rewarded) {
        if (rewarded) {
            fragment.onFontApplied();
        }
    }
}
