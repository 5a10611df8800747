package com.example.neonkeyboardnew.Main.MainActivities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import app.ads3.AdManager;
import app.ads3.AppManageUtils;
import app.data.db.NeonBaseActivity;
import app.listeners.SplashPreparingTask;

import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import java.util.Locale;

/**
 * The launcher. It runs SplashConfigTask (remote config, then the ad-config call); the routing
 * that follows leaves through openNextScreen, routeAfterSplash or AppManageUtils.moveToNextScreen,
 * which reads this activity's intent (the "openAct" extra and the new-arrival extras).
 */
public class SplashActivity extends NeonBaseActivity {

    /** Turns false once the user backs out, so no pending navigation or ad starts a screen. */
    public boolean active = true;
    public TextView subtitleText;

    /** Applies the app language to this context's resources. */
    public static void setAppLocale(Context context, String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        subtitleText = findViewById(R.id.txtSubtitle);
        new SplashConfigTask(this).run();
    }

    /** The ad config has arrived: the subtitle says that the keyboards are being prepared. */
    public void onConfigLoaded() {
        runOnUiThread(new SplashPreparingTask(this));
    }

    /** Offers an update when the server knows a newer version, else moves on to the next screen. */
    public void openNextScreen() {
        if (!active) {
            return;
        }
        if (AdManager.adConfig != null
                && AdManager.adConfig.getAppVersionCode() > AppManageUtils.getAppVersionCode(this)) {
            AppManageUtils.showUpdateAppDialog(this);
        } else {
            AppManageUtils.moveToNextScreen(this);
        }
    }

    /** The splash's native ad has loaded or failed (the "<package>_AD_LOAD_OR_FAIL" broadcast). */
    public void routeAfterSplash() {
        openNextScreen();
    }

    @Override
    public void onBackPressed() {
        active = false;
        super.onBackPressed();
    }
}
