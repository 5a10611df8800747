package keyboard.neon.newboard.common;

/**
 * Tracks the id and index of an active touch pointer; both are -1 while the pointer is unused.
 */
public abstract class Pointer {

    public static final int UNUSED_P = -1;
    public static final Companion Companion = new Companion();

    private int id = -1;
    private int index = -1;

    public final int getId() {
        return id;
    }

    public final int getIndex() {
        return index;
    }

    /**
     * Both checks look only at id; index is ignored.
     */
    public final boolean isNotUsed() {
        return !isUsed();
    }

    public final boolean isUsed() {
        return id >= 0;
    }

    /**
     * Puts the pointer back into the free state that PointerMap.add looks for.
     */
    public void reset() {
        id = UNUSED_P;
        index = UNUSED_P;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Has no members and only a private constructor.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
