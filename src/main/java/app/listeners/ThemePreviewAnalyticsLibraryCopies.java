/*
 * Two reply handlers. onAnalyticsAvailable takes the connector from the deferred provider and
 * registers a listener under the "clx" origin, falling back to "crash". When either succeeds, it
 * builds a breadcrumb receiver and a timed event logger and installs them in both the listener and
 * the event bus. The method `i` turns the reply bundle of a registration task into the
 * registration id, or into an IOException named from the bundle's contents.
 */
package app.listeners;

// The library-internal code that the decompiler copied into ThemePreviewAnalyticsCallback (Crashlytics analytics connector, FCM registration reply): kept aside from the first
// commit because it does not compile against the served libraries' public API, which does this
// work. Not part of the build (see README, sources left out).
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import com.example.neonkeyboardnew.Main.MainActivities.KeyboardThemePreviewActivity;
import app.ads.CrashLog;
import app.ads3.AdManager;
import app.analytics.AnalyticsListener;
import app.analytics.EventBus;
import app.analytics.breadcrumbs.Event;
import app.analytics.connector.Connector;
import app.analytics.connector.ConnectorHandle;
import app.analytics.logger.TimedEventLogger;
import app.billing.SettingsCacheHandler;
import app.callbacks.SwitchCallback;
import app.inject.DeferredSource;
import app.inject.DeferredValue;
import app.support.ResultListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

final class ThemePreviewAnalyticsLibraryCopies {
    public final void onAnalyticsAvailable(DeferredValue provider) {
        EventBus bus = (EventBus) target;
        CrashLog log = CrashLog.DEFAULT;
        log.debug("AnalyticsConnector now available.");
        Connector connector = (Connector) provider.get();
        // The callback wraps the connector and is given to the timed logger below.
        SwitchCallback callback = new SwitchCallback(14, connector);
        AnalyticsListener listener = new AnalyticsListener();
        // A null handle means registration under "clx" did not succeed.
        ConnectorHandle handle = connector.register("clx", listener);
        if (handle == null) {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
            }
            // The "crash" origin is the fallback; if it works, a warning is logged as well.
            handle = connector.register("crash", listener);
            if (handle != null) {
                Log.w("FirebaseCrashlytics", "A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.", null);
            }
        }
        if (handle != null) {
            log.debug("Registered Firebase Analytics listener.");
            SettingsCacheHandler receiver = new SettingsCacheHandler();
            TimedEventLogger logger = new TimedEventLogger(callback, TimeUnit.MILLISECONDS);
            // Copying the bus's registered events and swapping in the receiver and logger share
            // the bus's lock, so no event is registered in between.
            synchronized (bus) {
                for (Event event : (ArrayList<Event>) bus.registeredEvents) {
                    receiver.registerBreadcrumbReceiver(event);
                }
                listener.breadcrumbReceiver = receiver;
                listener.eventLogger = logger;
                bus.breadcrumbReceiver = receiver;
                bus.eventLogger = logger;
            }
        } else {
            // Neither origin registered, so the listener and bus keep their earlier receiver and
            // logger.
            log.warn("Could not register Firebase Analytics listener; a listener is already registered.", null);
        }
    }

    public final Object i(s9.i task) throws IOException {
        // A null bundle means no reply came, which is reported as SERVICE_NOT_AVAILABLE.
        Bundle bundle = (Bundle) task.k(IOException.class);
        if (bundle == null) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        } else {
            // The keys are checked in order: "registration_id", then "unregistered", then "error".
            // For example, a bundle holding only error "RST" throws INSTANCE_ID_RESET, and error
            // "X" throws IOException("X").
            String string = bundle.getString("registration_id");
            if (string == null) {
                string = bundle.getString("unregistered");
                if (string == null) {
                    String string2 = bundle.getString("error");
                    if ("RST".equals(string2)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    } else if (string2 != null) {
                        throw new IOException(string2);
                    } else {
                        // The new Throwable only adds a stack trace to the warning before the
                        // generic failure.
                        Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                        throw new IOException("SERVICE_NOT_AVAILABLE");
                    }
                } else {
                    return string;
                }
            } else {
                return string;
            }
        }
    }
}
