/*
 * Sets the application-wide keyboard-active flag when it receives the broadcast action that
 * MyApplication registers it for.
 */
package com.example.neonkeyboardnew.AdManage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class CurrentKeyboardReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only this exact action string has an effect, and the receiver only ever sets the flag to
        // true.
        if (intent.getAction().equals("Action_current_keyboard")) {
            MyApplication.isKeyboardActive = true;
        }
    }
}
