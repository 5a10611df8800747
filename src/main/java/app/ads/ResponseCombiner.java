/*
 * Waits on three earlier futures and merges their results into one CombinedResponse. It can also
 * stamp the time it starts into the request's metrics bundle.
 */
package app.ads;

import android.os.BaseBundle;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

import client.SettingsHolder;
import db.AsyncResult;

public final class ResponseCombiner implements Callable {
    public final AdRequestContext context;
    public final AsyncResult jsonFuture;
    public final AsyncResult responseFuture;
    public final AsyncResult settingsFuture;

    public ResponseCombiner(AdRequestContext context, ChainedFuture responseFuture, ChainedFuture jsonFuture, ChainedFuture settingsFuture) {
        this.context = context;
        this.responseFuture = responseFuture;
        this.jsonFuture = jsonFuture;
        this.settingsFuture = settingsFuture;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        BaseBundle bundle;
        // The stamp is taken before any get call, and only when the timing flag is on and the
        // context has a metrics bundle.
        if (((Boolean) SettingsHolder.INSTANCE.flags.get(ConfigFlags.HTTP_RESPONSE_TIMING)).booleanValue() && (bundle = this.context.metricsBundle) != null) {
            bundle.putLong("http-response-ready", System.currentTimeMillis());
        }
        // Each get blocks on its future. The casts require the futures to yield a ServerResponse,
        // a JSONObject and a ResponseSettings, in that order.
        return new CombinedResponse((ServerResponse) this.responseFuture.get(), (JSONObject) this.jsonFuture.get(), (ResponseSettings) this.settingsFuture.get());
    }
}
