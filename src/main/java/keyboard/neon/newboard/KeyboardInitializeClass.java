package keyboard.neon.newboard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import androidx.core.os.UserManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import keyboard.neon.newboard.debug.Flog;
import keyboard.neon.newboard.ime.core.MainPreferences;
import keyboard.neon.newboard.ime.core.SubtypeManager;
import keyboard.neon.newboard.ime.theme.ThemesManager;
import keyboard.neon.newboard.res.AssetManager;

/**
 * This class will initialize all the necessary Managers.
 */

public final class KeyboardInitializeClass {
    private final Context context;

    public KeyboardInitializeClass(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Checks preferences and initializes all necessary managers. Can be optionally scheduled for a
     * later moment if the system is still in "Direct Boot" mode.
     */
    public final void init() {
        MainPreferences.Companion.initDefault(context);
        AssetManager assetManager = AssetManager.Companion.init(context);
        SubtypeManager.Companion.init(context);
        // ThemesManager is given the AssetManager returned above, so assets must be initialized
        // first.
        ThemesManager.Companion.init(context, assetManager);
    }

    /**
     * Installs logging and initializes the managers; if the user is still locked, initializes
     * them again once the user unlocks.
     */
    public final void onCreate() {
        try {
            // Any exception from logging setup or init() ends onCreate here, and no unlock
            // receiver gets registered.
            Flog.INSTANCE.install_Z3u013Y(context, false, -1, -1, 1);
            Log.d("KeyboardInitializeClass", "OnCreate working...");

            init();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // The receiver is registered only while the user is still locked (Direct Boot).
        if (!UserManagerCompat.isUserUnlocked(context)) {
            // ACTION_USER_UNLOCKED exists only from API 24, so on older versions nothing waits for
            // an unlock.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // The overload of registerReceiver that takes flags exists only from API 26.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ReceiverRegistrar.registerExported(
                            context,
                            new BootComplete(),
                            new IntentFilter(Intent.ACTION_USER_UNLOCKED)
                    );
                } else {
                    context.registerReceiver(
                            new BootComplete(),
                            new IntentFilter(Intent.ACTION_USER_UNLOCKED)
                    );
                }
            }
        }
    }

    /**
     * An inner class, so onReceive calls the outer init() with the outer context.
     */
    public final class BootComplete extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intrinsics.areEqual(Intent.ACTION_USER_UNLOCKED, (intent != null) ? intent.getAction() : null)) {
                try {
                    if (context != null) {
                        // Unregistering first means a later broadcast does not run init() again
                        // through this receiver. When context is null, init() still runs.
                        context.unregisterReceiver(this);
                    }
                    init();
                } catch (IllegalArgumentException e) {
                    // If unregistering throws IllegalArgumentException, init() is skipped for this
                    // broadcast.
                    Log.e("TAG", "onDestroy: ");
                }
            }
        }
    }
}
