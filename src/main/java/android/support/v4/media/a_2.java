package android.support.v4.media;

/** The shared string-builder start that the decompiled files call under this name. */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder c(String start) {
        return new StringBuilder().append(start);
    }
}
