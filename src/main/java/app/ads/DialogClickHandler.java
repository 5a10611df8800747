/*
 * Click listener for a dialog that, on any button, logs a "dialog_click" event with dialog_action
 * "confirm" through the DialogController and then calls proceed with the stored activity and
 * callback. The button index is ignored, so every button counts as a confirm.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;

import app.callbacks.ActionCallback;

import java.util.HashMap;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final DialogController owner;
    public final Activity activity;
    public final ActionCallback listener;

    public DialogClickHandler(DialogController owner, Activity activity, ActionCallback listener) {
        this.owner = owner;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogController owner = this.owner;
        Activity activity = this.activity;
        ActionCallback listener = this.listener;

        owner.getClass();
        // The event is logged before proceed runs, so it is recorded even if proceed throws.
        HashMap hashMap = new HashMap();
        hashMap.put("dialog_action", "confirm");
        owner.logEvent(owner.eventSource, "dialog_click", hashMap);

        owner.proceed(activity, listener);
    }
}
