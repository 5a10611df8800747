package app.language;

/** Value object shown by {@link LanguageAdapter}. */
public final class LanguageEntry {

    /**
     * This is compared with the stored "language_key" to decide which row is checked.
     */
    public String code;

    public String name;

    public int flagResId;
}
