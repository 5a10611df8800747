/*
 * Forwards descriptor callbacks to the listener held by the StreamRequest. A ready
 * ParcelFileDescriptor is wrapped in an AutoCloseInputStream, which closes the descriptor when the
 * stream is closed, and is passed to onStream. An error becomes a RemoteFailure with the same code
 * and message and is passed to onFailure.
 */
package app.ads;

import android.os.ParcelFileDescriptor;

import app.remote.RemoteError;
import app.remote.RemoteFailure;

public final class DescriptorStreamReceiver extends DescriptorCallbackStub {
    public final StreamRequest source;

    public DescriptorStreamReceiver(StreamRequest source) {
        this.source = source;
    }

    @Override
    public final void onDescriptorReady(ParcelFileDescriptor fileDescriptor) {
        ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(fileDescriptor);
        source.listener.onStream(stream);
    }

    @Override
    public final void onReadOperation(RemoteError base64Request) {
        StreamListener listener = source.listener;
        // getClass() throws NullPointerException on a null error before the listener is reached.
        base64Request.getClass();
        listener.onFailure(new RemoteFailure(base64Request.code, base64Request.message));
    }
}
