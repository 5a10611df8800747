package keyboard.neon.newboard.ime.core;

import android.content.Context;
import android.content.res.Resources;

import java.util.Locale;

import keyboard.neon.newboard.common.FlorisIMELocale;
import keyboard.neon.newboard.ime.PreferenceManager;

/**
 * The active keyboard language: with the app's "Use system language" switch on (active_system_Language,
 * on until turned off), the layout of the system's language where there is one; else the layout
 * the app's language screen stores under language_key (default "qwerty", English).
 */
public final class SubtypeManager {
    public static final Companion Companion = new Companion();
    private static SubtypeManager defaultInstance;

    /**
     * Each layout and its language. A system language takes the first layout of its language and
     * country, else the first of its language.
     */
    private static final String[][] LAYOUT_LANGUAGES = {
            {"qwerty", "en"}, {"halmak", "en"}, {"arabic", "ar"}, {"bulgarian_bds", "bg"}, {"bulgarian_phonetic", "bg"},
            {"catalan", "ca"}, {"danish", "da"}, {"faroese", "fo"}, {"german", "de"}, {"greek", "el"}, {"hebrew", "he"},
            {"hungarian", "hu"}, {"icelandic", "is"}, {"jcuken_russian", "ru"}, {"jcuken_ukrainian", "uk"}, {"korean", "ko"},
            {"kurdish", "ku"}, {"kurdish_standard", "ckb"}, {"norwegian", "nb"}, {"persian", "fa"}, {"serbian_cyrillic", "sr"},
            {"serbian_latin", "sr"}, {"spanish", "es"}, {"swedish_finnish", "sv"}, {"swedish_finnish", "fi"},
            {"turkish_q", "tr"}, {"turkish_f", "tr"}, {"swiss_german", "de-CH"}, {"canadian_french", "fr-CA"},
            {"swiss_french", "fr-CH"}, {"swiss_italian", "it-CH"}};

    private final Context context;

    private SubtypeManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public final Subtype getActiveSubtype() {
        String layout = PreferenceManager.readString(context, "language_key", "qwerty");
        if (PreferenceManager.readBoolean(context, "active_system_Language", true)) {
            layout = layoutOf(Resources.getSystem().getConfiguration().getLocales().get(0), layout);
        }
        return new Subtype(layout, new FlorisIMELocale(localeOf(layout)));
    }

    /** The layout of the system's language, or otherwise when the list has none. */
    private static String layoutOf(Locale system, String otherwise) {
        for (boolean byCountry : new boolean[] {true, false}) {
            for (String[] entry : LAYOUT_LANGUAGES) {
                Locale locale = Locale.forLanguageTag(entry[1]);
                if (locale.getLanguage().equals(system.getLanguage())
                        && (!byCountry || locale.getCountry().equals(system.getCountry()))) {
                    return entry[0];
                }
            }
        }
        return otherwise;
    }

    private static Locale localeOf(String layout) {
        for (String[] entry : LAYOUT_LANGUAGES) {
            if (entry[0].equals(layout)) {
                return Locale.forLanguageTag(entry[1]);
            }
        }
        return Locale.ENGLISH;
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
