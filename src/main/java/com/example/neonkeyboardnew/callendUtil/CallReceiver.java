/*
 * Reacts to phone-state broadcasts: an off-hook state stores the call start time, and the next
 * idle state computes the elapsed time, formats it, opens the call-end screen with it and logs an
 * event keyed by the device's Android ID. The start time is a static field, so the off-hook and
 * idle broadcasts can reach different receiver instances.
 */
package com.example.neonkeyboardnew.callendUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import kotlin.jvm.internal.Intrinsics;

import app.data.keyboard.KeyboardPrefs;

import java.util.concurrent.TimeUnit;

public final class CallReceiver extends BroadcastReceiver {
    /**
     * Zero means no call in progress; it is lost if the process dies between off-hook and idle.
     */
    public static long callStartTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");

        // Checked before the action test, so any intent with an off-hook state extra sets the
        // start.
        if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE))) callStartTime = System.currentTimeMillis();

        if (Intrinsics.areEqual(intent.getAction(), TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {
            String extra = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (Intrinsics.areEqual(TelephonyManager.EXTRA_STATE_IDLE, extra)) {
                long callEndTime = System.currentTimeMillis();
                // An idle state with no recorded off-hook, such as a missed call, gives a duration
                // of 0 and shows 00:00.
                long duration = callStartTime > 0 ? callEndTime - callStartTime : 0;
                // Reset so a later idle without a new off-hook does not reuse this start time.
                callStartTime = 0;

                // Example: 3,725,000 ms gives 1 hour, 2 minutes and 5 seconds, formatted 01:02:05;
                // 65,000 ms has no hours and gives 01:05.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(duration) % 60;
                long minutes = TimeUnit.MILLISECONDS.toMinutes(duration) % 60;
                long hours = TimeUnit.MILLISECONDS.toHours(duration);

                String durationString;
                if (hours > 0) {
                    durationString = String.format("%02d:%02d:%02d", hours, minutes, seconds);
                } else {
                    durationString = String.format("%02d:%02d", minutes, seconds);
                }
                Intrinsics.checkNotNullExpressionValue(durationString, "format(format, *args)");

                Intent intent1 = new Intent(context, NeonCallendActivity.class);
                // Required because the activity is started from a receiver context, not from an
                // activity.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("duration", durationString);
                context.startActivity(intent1);

                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                if (androidId == null) {
                    // Fallback so the logged event always has a non-null identifier.
                    androidId = "Android Device Issue";
                }
                KeyboardPrefs.logEvent(context, "NEON_CALLEND_SCREEN_CALL", androidId, "NeonCallScreenOpenCount");
            }
        }
    }
}
