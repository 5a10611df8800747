/*
 * Holder for a language code, name and flag resource id.
 */
package app.language;

public final class LanguageItem {
    public String code;
    public String name;
    public int flagResId;
}
