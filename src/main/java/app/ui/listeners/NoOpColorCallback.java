/*
 * ActionCallback whose onAction only reads a static constant from CBgColorActivity and changes no
 * state.
 */
package app.ui.listeners;

import com.example.neonkeyboardnew.CreateCustomKeyboard.Activity.CBgColorActivity;

import app.callbacks.ActionCallback;

public final class NoOpColorCallback implements ActionCallback {
    @Override // app.callbacks.ActionCallback
    public final void onAction() {
        int i = CBgColorActivity.DEFAULT_INDEX;
    }
}
