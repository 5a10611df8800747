/*
 * Logs an error-level "AdMob initialized" message once the Mobile Ads SDK reports that
 * initialization has finished; the status it receives is not examined.
 */
package app.callbacks;

import android.util.Log;

import com.example.neonkeyboardnew.AdManage.MyApplication;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdMobInitListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        MyApplication myApplication = MyApplication.instance;
        Log.e("MyApplication", "AdMob initialized");
    }
}
