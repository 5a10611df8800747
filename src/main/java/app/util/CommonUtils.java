package app.util;

import androidx.media3.common.util.Assertions;

/** The media3 assertion that the decompiled bit reader calls under this name. */
public final class CommonUtils {
    private CommonUtils() {
    }

    public static void checkState(boolean expression) {
        Assertions.checkState(expression);
    }
}
