/*
 * Starts the application's services in one pass during onCreate. It stores the instance, registers
 * an activity tracker, and initializes Firebase, the keyboard setup, both ad SDKs, a billing
 * connection, a delayed main-thread task and the OneSignal client. It ends by registering the
 * receiver that sets isKeyboardActive. Each ad SDK and the OneSignal setup are wrapped separately,
 * so a failure in one is logged and the remaining steps still run.
 */
package com.example.neonkeyboardnew.AdManage;

import app.billing.BillingConnection;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.callbacks.AdMobInitListener;
import app.callbacks.CallbackAdapter;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.techapps.neonledkeyboard.ikeyboard.love.neon.theme.R;

import com.google.firebase.FirebaseApp;

import app.util.EventRunnable;

import services.OneSignalClient;
import app.services.ServiceLocator;

import keyboard.neon.newboard.ActivityTrackerLifecycle;
import keyboard.neon.newboard.KeyboardInitializeClass;
import keyboard.neon.newboard.MyAppTest;

public class MyApplication extends MyAppTest {
    /**
     * Assigned at the start of onCreate, so it is null until the application has been created.
     */
    public static MyApplication instance;
    /**
     * Set to true by CurrentKeyboardReceiver; nothing in this class resets it.
     */
    public static boolean isKeyboardActive;
    public ActivityTrackerLifecycle activityTracker;
    public BillingConnection adLoader;
    public KeyboardNameList keyboardNames = new KeyboardNameList();
    public CurrentKeyboardReceiver keyboardReceiver = new CurrentKeyboardReceiver();

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        ActivityTrackerLifecycle activityTrackerLifecycle = new ActivityTrackerLifecycle();
        this.activityTracker = activityTrackerLifecycle;
        // This is read before the tracker is registered for lifecycle callbacks, so it reflects
        // only the tracker's state at construction.
        MyAppTest.mCurrentActivity = activityTrackerLifecycle.getTopForegroundActivity();
        registerActivityLifecycleCallbacks(this.activityTracker);
        FirebaseApp.initializeApp(this);
        new KeyboardInitializeClass(this).onCreate();
        try {
            AudienceNetworkAds.initialize(this);
        } catch (Throwable th) {
            Log.e("MyApplication", new StringBuilder("Failed to initialize Facebook Audience Network").append(th.getMessage()).toString());
        }
        try {
            MobileAds.initialize(this, new AdMobInitListener());
        } catch (Throwable th2) {
            Log.e("MyApplication", new StringBuilder("Failed to initialize AdMob").append(th2.getMessage()).toString());
        }
        // A connection is built only when none exists or the existing one reports it is not ready;
        // a ready connection is kept.
        if (this.adLoader == null || !this.adLoader.isReady()) {
            CallbackAdapter callbackAdapter = new CallbackAdapter(0, this);
            this.adLoader = new BillingConnection(this, callbackAdapter);
        }
        // The runnable runs once, on the main thread, about 2000 ms after onCreate posts it.
        new Handler(Looper.getMainLooper()).postDelayed(new EventRunnable(2, this), 2000L);
        try {
            // Both the resource lookup and the client lookup through ServiceLocator are inside the
            // try, so a failure in either is logged as well.
            String string = getString(R.string.one_signal_app_id);
            ((OneSignalClient) ServiceLocator.serviceProvider.getValue()).initWithContext(this, string);
        } catch (Throwable th3) {
            Log.e("MyApplication", new StringBuilder("Failed to initialize OneSignal").append(th3.getMessage()).toString());
        }
        // API 26 and later use the registerReceiver overload that takes flags; older versions use
        // the two-argument form.
        if (Build.VERSION.SDK_INT >= 26) {
            // flag 2 is Context.RECEIVER_EXPORTED
            registerReceiver(this.keyboardReceiver, new IntentFilter("Action_current_keyboard"), 2);
        } else {
            registerReceiver(this.keyboardReceiver, new IntentFilter("Action_current_keyboard"));
        }
    }
}
