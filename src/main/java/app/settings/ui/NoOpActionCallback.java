/*
 * A picker action callback whose onComplete does nothing. ColorItemClickListener passes it to the
 * color picker builder.
 */
package app.settings.ui;

import colorpicker.callback.ActionCallback;

public final class NoOpActionCallback implements ActionCallback {
    @Override
    public final void onComplete() {
    }
}
