/*
 * Keeps an index fixed at construction and implements the interface's single method with an empty
 * body.
 */
package app.ui.listeners;

import m5.d_2;

public final class IndexedActionListener implements d_2 {
    public final int index;

    public IndexedActionListener(int index) {
        this.index = index;
    }

    @Override
    public final void a() {
        // Neither variant needs to react.
    }
}
