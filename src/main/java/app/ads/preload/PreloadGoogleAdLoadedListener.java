/*
 * Only logs when the d callback fires; it changes no shared state.
 */
package app.ads.preload;

import app.ads3.AppManageUtils;

import n7.c_2;

public final class PreloadGoogleAdLoadedListener extends c_2 {
    @Override
    public final void d() {
        AppManageUtils.showHintLogMessage("PreloadNativeAd", "onAdLoaded: Google Native");
    }
}
