/*
 * Finishes the splash app-open ad started in AdManager.showAppOpenOnStart. u0 and w0 both clear
 * AppOpenAdManager.isShowing and then move on through AdManager.moveToNextActivity with the stored
 * activity and intent, while y0 does nothing. Clearing the flag on both paths keeps it from
 * staying set after the ad.
 */
package app.ads3;

import android.app.Activity;
import android.content.Intent;

import n8.q_2;

import ads.appopen.AppOpenAdManager;

public final class AppOpenShowCallback extends a4.e_2 {

    private final Activity activity;
    private final Intent intent;

    public AppOpenShowCallback(Activity activity, Intent intent) {

        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void u0() {
        AppOpenAdManager.isShowing = false;
        AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdonStartActivity: close ad app_open_onstart");
        AdManager.moveToNextActivity(activity, intent);
    }

    @Override
    public void w0(q_2 adError) {
        AppManageUtils.showHintLogMessage("MasterCommanAdClass", "showAppOpenAdonStartActivity: Fail 1 app_open_onstart" + adError.c);
        AppOpenAdManager.isShowing = false;
        AdManager.moveToNextActivity(activity, intent);
    }

    @Override
    public void y0() {

    }
}
