package core;

import android.content.Context;

import com.onesignal.OneSignal;

import app.services.ServiceProvider;
import di.container.Resolver;

/** The one push client instance: hands on to the OneSignal SDK. */
public final class SdkInstance implements ServiceProvider, Resolver {
    @Override
    public boolean initWithContext(Context context, String appId) {
        OneSignal.initWithContext(context);
        if (appId != null) {
            OneSignal.setAppId(appId);
        }
        return true;
    }
}
