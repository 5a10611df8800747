/*
 * Wraps an IOException as an IoFailureException by passing it to the superclass constructor.
 */
package app.ads;

import java.io.IOException;

public final class WrappedIoException extends IoFailureException {
    public WrappedIoException(IOException cause) {
        super(cause);
    }
}
