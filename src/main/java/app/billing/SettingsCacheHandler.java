/*
 * Serves several unrelated callback interfaces through one mutable host field, which each method
 * casts to its own type. One group forwards an external-offer dialog result and finishes the
 * billing activity. Another reads a cached settings JSON file. Others report webview
 * initialization success or failure with bounded retries, send a parcelled request over a binder,
 * and turn analytics bundles into breadcrumb strings for a registered receiver. g replaces host at
 * runtime, so which methods can run depends on the constructor used and on later calls to g.
 */
package app.billing;

import app.ads.cp;
import app.ads.h02;
import app.ads.qo;
import app.ads.so;
import app.ads.tx0;
import app.ads.zq1;

import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.Pair;

import com.android.billingclient.api.ProxyBillingActivityV2;

import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsCacheHandler implements g.b_2, y7.e_2, zq1, h02, r8.a0_2, q8.l_2, pb.b_2, qb.b_2 {

    public Object host;

    public SettingsCacheHandler(Object host) {
        this.host = host;
    }

    public SettingsCacheHandler() {
    }

    public SettingsCacheHandler(wb.e_2 fileStore) {
        // readCachedSettingsJson casts host to File, so only instances built here can call it; the
        // file sits in the directory held by fileStore.b.
        this.host = new File(fileStore.b, "com.crashlytics.settings.json");
    }

    @Override
    public final void c(Object obj) {
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2)this.host;
        g.a_2 billingDialogResult = (g.a_2) obj;
        int resultResponseCode = i9.u_2.b(billingDialogResult.f, "ProxyBillingActivityV2").a;
        ResultReceiver externalOfferDialogResultReceiver = activity.N;
        if (externalOfferDialogResultReceiver != null) {
            externalOfferDialogResultReceiver.send(resultResponseCode, billingDialogResult.f == null ? null : billingDialogResult.f.getExtras());
        }

        // -1 is Activity.RESULT_OK, so this matches the alternative-billing handler, but it uses
        // receiver N instead of M.
        if (billingDialogResult.b != -1 || resultResponseCode != 0) {
            i9.u_2.e("ProxyBillingActivityV2", String.format("External offer dialog finished with resultCode: %s and billing's responseCode: %s", billingDialogResult.b, resultResponseCode));
        }

        activity.finish();
    }

    @Override
    public final boolean b() {
        return ((q8.j0_2)this.host).e();
    }

    public final JSONObject readCachedSettingsJson() {
        JSONObject settingsJson = null;
        FileInputStream stream = null;
        boolean isLoggable;

        // Level 3 is Log.DEBUG and level 2, checked below, is Log.VERBOSE.
        isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);

        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }

        try {
            String jsonString = null;
            File file = (File) this.host;
            // A missing file returns null early only when verbose logging is on. Otherwise control
            // leaves the try with settingsJson still null, so the result is the same.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                    return null;
                }

            } else {
                stream = new FileInputStream(file);
                jsonString = rb.g_2.j(stream);
                settingsJson = new JSONObject(jsonString);
            }
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
        } finally {
            rb.g_2.b(stream, "Error while closing settings cache file.");
        }

        return settingsJson;
    }

    @Override
    public final void e(Object obj) {
        y7.j_2.b("Initialized webview successfully for SDKCore.");
        qo signalsFlag = cp.I8;
        u7.r_2 settings = u7.r_2.d;
        // Only while the cp.I8 flag is on is success reported as an "sgs" event carrying attempt
        // count W. V is then set, and k checks it to stop retrying.
        if ((Boolean)settings.c.a(signalsFlag)) {
            tx0 tx = ((e8.c_2)this.host).E;
            e8.y_2.c(tx, "sgs", new Pair[]{new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((e8.c_2)this.host).W.get()))});
            ((e8.c_2)this.host).V.set(true);
        }
    }

    @Override
    public final boolean d(String value) {
        new y7.d_2(value).start();
        return true;
    }

    @Override
    public final void f(com.google.android.gms.common.api.a_2.e_2 apiClient, s9.j_2 resultSource) {
        try {
            t8.d_2 client = (t8.d_2)apiClient;
            com.google.android.gms.common.api.a_2 api = t8.c_2.j;
            d9.a_2 service = (t8.a_2)client.C();
            r8.q_2 request = (r8.q_2)this.host;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.f);
            int marker = d9.c_2.a;
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }

            try {
                service.b.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the parcel to the pool even when transact throws.
                parcel.recycle();
            }

            resultSource.b(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, propagates unchanged through rethrow instead of
            // completing resultSource.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void h(Bundle bundle, String name) {
        qb.a_2 receiver;
        if ((receiver = (qb.a_2)this.host) != null) {
            try {
                // With no receiver registered the event is dropped. For a bundle {value: 5} named
                // "purchase" the receiver gets $A${"name":"purchase","parameters":{"value":5}}.
                receiver.a("$A$:" + bundleToJson(bundle, name));
            } catch (JSONException e) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void g(qb.a_2 receiver) {
        // Overwrites whatever the constructor stored, so later h calls reach this receiver and any
        // other cast of host fails.
        this.host = receiver;
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Both a and i pass z the elapsed milliseconds since startTime along with the count.
     */
    @Override
    public final void a(long startTime, int count) {
        ((t7.i)this.host).z.d(System.currentTimeMillis() - startTime, count);
    }

    @Override
    public final void k(Throwable throwable) {
        t7.s_2.A.g.f("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        e8.y_2.c(((e8.c_2)this.host).E, "sgf", new Pair[]{new Pair("sgf_reason", throwable.getMessage()), new Pair("se", "query_g"), new Pair("ad_format", "BANNER"), new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"), new Pair("sgi_rn", Integer.toString(((e8.c_2)this.host).W.get()))});
        y7.j_2.e("Failed to initialize webview for loading SDKCore. ", throwable);
        qo signalsFlag = cp.I8;
        u7.r_2 settings = u7.r_2.d;
        if ((Boolean)settings.c.a(signalsFlag) && !((e8.c_2)this.host).V.get()) {
            // getAndIncrement returns the count from before this failure. With cp.J8 set to 3,
            // counts 0, 1 and 2 call I4 again and the fourth failure stops. A success recorded in
            // V suppresses retries entirely.
            int attempt = ((e8.c_2)this.host).W.getAndIncrement();
            so maxAttemptsFlag = cp.J8;
            int maxAttempts = (Integer)settings.c.a(maxAttemptsFlag);
            if (attempt < maxAttempts) {
                ((e8.c_2)this.host).I4();
            }
        }
    }

    @Override
    public final void i(long startTime, String event, int count) {
        ((t7.i)this.host).z.e(count, System.currentTimeMillis() - startTime, (String)null, (String)null, event);
    }

    /**
     * Each bundle value is put into parameters under its key as returned by bundle.get, and the
     * event name goes under "name".
     */
    public static String bundleToJson(Bundle bundle, String s) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        Iterator keys = bundle.keySet().iterator();

        while(keys.hasNext()) {
            String key = (String)keys.next();
            paramsJson.put(key, bundle.get(key));
        }

        eventJson.put("name", s);
        eventJson.put("parameters", paramsJson);
        return eventJson.toString();
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
