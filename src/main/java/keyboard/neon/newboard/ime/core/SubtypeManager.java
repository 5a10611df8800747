package keyboard.neon.newboard.ime.core;

import android.content.Context;

import java.util.Locale;

import keyboard.neon.newboard.common.FlorisIMELocale;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The active keyboard language, from the layout the app's language screen stores under
 * language_key (default "qwerty", English).
 */
public final class SubtypeManager {
    public static final Companion Companion = new Companion();
    private static SubtypeManager defaultInstance;

    private final Context context;

    private SubtypeManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Subtype getActiveSubtype() {
        String layout = PreferenceManager.readString(context, "language_key", "qwerty");
        return new Subtype(layout, new FlorisIMELocale(localeOf(layout)));
    }

    private static Locale localeOf(String layout) {
        switch (layout) {
            case "german": case "swiss_german": return Locale.GERMAN;
            case "canadian_french": case "swiss_french": return Locale.FRENCH;
            case "swiss_italian": return Locale.ITALIAN;
            case "turkish_q": case "turkish_f": return new Locale("tr");
            case "spanish": return new Locale("es");
            case "danish": return new Locale("da");
            case "norwegian": return new Locale("nb");
            case "swedish_finnish": return new Locale("sv");
            case "icelandic": return new Locale("is");
            case "faroese": return new Locale("fo");
            case "hungarian": return new Locale("hu");
            case "catalan": return new Locale("ca");
            case "serbian_latin": return new Locale("sr");
            default: return Locale.ENGLISH;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final SubtypeManager init(Context context) {
            defaultInstance = new SubtypeManager(context);
            return defaultInstance;
        }

        /** The instance of context's application: the one init made, or a new one. */
        public final SubtypeManager default_(Context context) {
            Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            return defaultInstance != null && defaultInstance.context == app ? defaultInstance : init(context);
        }
    }
}
