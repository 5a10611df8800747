/*
 * Implementation whose only method has an empty body.
 */
package app.ui.listeners;

import m5.d_2;

public final class NoOpActionListener implements d_2 {
    @Override
    public final void a() {
        // Nothing to do.
    }
}
