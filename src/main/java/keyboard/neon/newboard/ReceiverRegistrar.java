/*
 * Registers a broadcast receiver with the RECEIVER_EXPORTED flag, so it can receive broadcasts
 * sent from other apps.
 */
package keyboard.neon.newboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverRegistrar {


    public static void registerExported(
            Context context,
            BroadcastReceiver receiver,
            IntentFilter filter
    ) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }
}
