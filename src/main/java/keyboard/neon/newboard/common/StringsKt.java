/*
 * String helpers: stringBuilder runs a lambda on a fresh StringBuilder and returns its text,
 * ignoring the lambda's own result; lowercase and uppercase change case with the FlorisIMELocale's
 * base locale instead of the default one.
 */
package keyboard.neon.newboard.common;

import kotlin.jvm.functions.Function1;

public final class StringsKt {

    public static final <R> String stringBuilder(Function1<? super StringBuilder, ? extends R> builder) {
        StringBuilder sb = new StringBuilder();
        builder.invoke(sb);
        String string = sb.toString();
        return string;
    }

    public static final String lowercase(String str, FlorisIMELocale locale) {
        String lowerCase = str.toLowerCase(locale.getBase());
        return lowerCase;
    }

    public static final String uppercase(String str, FlorisIMELocale locale) {
        String upperCase = str.toUpperCase(locale.getBase());
        return upperCase;
    }
}
