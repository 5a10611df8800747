/*
 * Runnable that changes the splash screen's subtitle to the preparing-keyboards string. Because it
 * touches a view, it must run on the main thread, for example when posted through a Handler.
 */
package app.listeners;

import android.annotation.SuppressLint;

import com.example.neonkeyboardnew.Main.MainActivities.SplashActivity;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

public final class SplashPreparingTask implements Runnable {
    public final SplashActivity activity;

    public SplashPreparingTask(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public final void run() {
        this.activity.subtitleText.setText(R.string.preparing_keyboards_for_you);
    }
}
