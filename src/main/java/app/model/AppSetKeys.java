/*
 * Declares the app_set_id key and an array containing only it.
 */
package app.model;

import keys.NamedKey;

public final class AppSetKeys {
    public static final NamedKey appSetIdKey = new NamedKey("app_set_id");

    public static final NamedKey[] appSetKeys = new NamedKey[]{appSetIdKey};
}
