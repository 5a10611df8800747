/*
 * Counts down 15 seconds in 1-second ticks while a native ad preloads, logging the seconds left,
 * and reports a failed load when time runs out.
 */
package app.ads.preload;

import app.ads3.AppManageUtils;

import android.content.Context;
import android.os.CountDownTimer;

public final class AdLoadTimeoutTimer extends CountDownTimer {

    public final Context context;

    public AdLoadTimeoutTimer(Context context) {
        super(15000, 1000);
        this.context = context;
    }

    @Override
    public final void onFinish() {
        // Does nothing once NativeAdPreloader.timeoutTimer is null, so only a still-registered
        // timeout sends the failure broadcast.
        if (NativeAdPreloader.timeoutTimer != null) {
            NativeAdPreloader.timeoutTimer.cancel();
            NativeAdPreloader.timeoutTimer = null;
            AppManageUtils.showHintLogMessage("PreloadNativeAd", "onFinish: ");
            NativeAdPreloader.sendLoadBroadcast(context, false);
        }
    }

    @Override
    public final void onTick(long j) {
        AppManageUtils.showHintLogMessage("PreloadNativeAd", "startAdLoadTimer onTick: " + j / 1000);
    }
}
