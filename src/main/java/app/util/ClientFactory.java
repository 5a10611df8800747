/*
 * Serves as two different objects depending on the constructor used. As a Factory, get() reads a
 * Context and a ClientConfig from two Providers and builds a Client from them. As a
 * ResultCallback, it forwards an AdTask's success or failure to the listener of the session's
 * owner. Each method casts the two fields to the types it needs.
 */
package app.util;

import app.ads.AdTask;
import app.ads.AdTaskSession;
import app.ads.ResultCallback;
import app.collection.CompactCollection;
import app.factory.Factory;
import app.provider.Provider;
import app.transport.Client;
import app.transport.ClientConfig;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientFactory implements Factory, ResultCallback {

	public final Object contextSource;
	public final Object configSource;

	public ClientFactory(Object contextSource, Object configSource) {
		this.contextSource = contextSource;
		this.configSource = configSource;
	}

    @Override
    public final void onSuccess(Object result) {
        ((AdTaskSession) this.configSource).owner.listener.onTaskCompleted((AdTask) this.contextSource);
    }

    public ClientFactory() {
        this.contextSource = new AtomicReference<>();
        this.configSource = new CompactCollection<>();
    }

    /**
     * The fields are filled in reverse order of the arguments: the task goes into contextSource
     * and the session into configSource, which matches the casts in onSuccess and onFailure.
     */
    public ClientFactory(AdTaskSession session, AdTask task) {
        this.contextSource = task;
        this.configSource = session;
    }

    @Override
    public final void onFailure(Throwable error) {
        ((AdTaskSession) this.configSource).owner.listener.onTaskFailed((AdTask) this.contextSource, error);
    }

	@Override
	public final Object get() {
		Context context = (Context) ((Provider) this.contextSource).get();
		Object config = ((Provider) this.configSource).get();
		return new Client(context, (ClientConfig) config);
	}
}
