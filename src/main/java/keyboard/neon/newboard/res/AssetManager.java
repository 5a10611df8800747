package keyboard.neon.newboard.res;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

/**
 * Reaches the keyboard's bundled assets and the files the app unpacks for it.
 */
public final class AssetManager {
    public static final Companion Companion = new Companion();
    private static AssetManager defaultInstance;

    private final Context applicationContext;

    private AssetManager(Context context) {
        this.applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The font at path: a file under assets/ when fromAsset, else a file on disk; null when it
     * cannot be read.
     */
    public final Typeface loadTypeface(String path, boolean fromAsset) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try {
            if (fromAsset) {
                return Typeface.createFromAsset(applicationContext.getAssets(), path);
            }
            return new File(path).isFile() ? Typeface.createFromFile(path) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The instance init made, or a new one when the app's start has not run init. */
    public static AssetManager getDefault(Context context) {
        return defaultInstance != null ? defaultInstance : Companion.init(context);
    }

    public static final class Companion {
        private Companion() {
        }

        public final AssetManager init(Context context) {
            defaultInstance = new AssetManager(context);
            return defaultInstance;
        }
    }
}
