package services;

import android.content.Context;

/** The push-notification client the app starts with its OneSignal app id. */
public interface OneSignalClient {
    boolean initWithContext(Context context, String appId);
}
