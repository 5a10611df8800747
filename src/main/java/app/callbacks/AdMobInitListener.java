package app.callbacks;

import android.util.Log;

import com.example.neonkeyboardnew.AdManage.MyApplication;

import app.ads.AdInitListener;

public final class AdMobInitListener implements AdInitListener {
    @Override
    public final void onInitialized() {
        MyApplication myApplication = MyApplication.instance;
        Log.e("MyApplication", "AdMob initialized");
    }
}
