package keyboard.neon.newboard.debug;

import android.content.Context;
import android.util.Log;

/**
 * The keyboard's logger: install() sets whether it logs and at which levels; messages go to
 * android.util.Log under the tag "Flog".
 */
public final class Flog {
    public static final Flog INSTANCE = new Flog();

    private boolean isEnabled;
    private int levels;

    private Flog() {
    }

    /**
     * Installs the logger for this process. The ints are the topic and level bit masks (-1 for
     * all) and the output target; only the levels mask is kept.
     */
    public final void install_Z3u013Y(Context context, boolean isEnabled, int topics, int levels, int outputs) {
        this.isEnabled = isEnabled;
        this.levels = levels;
    }

    public final void log(int level, String message) {
        if (isEnabled && (levels & level) != 0) {
            Log.println(Log.DEBUG, "Flog", message);
        }
    }
}
