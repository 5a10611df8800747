/*
 * Binds a request event source to a callback handle through CallbackAdapterBase, adding nothing.
 */
package app.ads;

import support.CallbackHandle;

public final class RequestCallbackAdapter extends CallbackAdapterBase {
    public RequestCallbackAdapter(RequestEventSource eventSource, CallbackHandle callbackHandle) {
        super(eventSource, callbackHandle);
    }
}
