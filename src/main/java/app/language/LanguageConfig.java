/*
 * Holds a language setting's key as title, its display subtitle, sort order and active flag.
 */
package app.language;

public final class LanguageConfig {
    public String title;
    public boolean active;
    public int order;
    public String subtitle;

    public LanguageConfig() {
    }

    /**
     * Entries built this way start active.
     */
    public LanguageConfig(String key, int order, String displayTitle) {
        this.title = key;
        this.subtitle = displayTitle;
        this.active = true;
        this.order = order;
    }
}
