package e2;

import android.view.Choreographer;

/**
 * A {@link Choreographer.FrameCallback} that runs the given {@link Runnable}
 * when the frame callback fires.
 */
public final class FrameCallbackRunner implements Choreographer.FrameCallback {

    public final Runnable delegate;

    public FrameCallbackRunner(final Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void doFrame(final long frameTimeNanos) {
        // The frame time is ignored; the delegate runs once for each time this callback is posted.
        delegate.run();
    }
}
