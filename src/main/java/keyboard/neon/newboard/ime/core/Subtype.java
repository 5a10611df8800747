package keyboard.neon.newboard.ime.core;

import keyboard.neon.newboard.common.FlorisIMELocale;

/**
 * One keyboard language: its letter layout (a language_key value the app offers) and locale.
 */
public final class Subtype {
    private final String layout;
    private final FlorisIMELocale locale;

    public Subtype(String layout, FlorisIMELocale locale) {
        this.layout = layout;
        this.locale = locale;
    }

    public final String getLayout() {
        return layout;
    }

    public final FlorisIMELocale getLocale() {
        return locale;
    }
}
