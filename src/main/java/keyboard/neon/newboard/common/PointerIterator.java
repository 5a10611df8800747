/*
 * Read-only iterator over the used slots of a PointerMap. hasNext moves index forward past empty
 * slots and stops on the next used one. next returns that slot and steps past it. hasNext must
 * therefore be called before each next, or next can hit an empty slot and throw a
 * NullPointerException.
 */
package keyboard.neon.newboard.common;

import java.util.Iterator;
import java.util.Objects;

public final class PointerIterator<P extends Pointer> implements Iterator<P> {

    private int index;
    private final PointerMap<P> pointerMap;

    public PointerIterator(PointerMap<P> pointerMap) {
        this.pointerMap = pointerMap;
    }

    @Override
    public boolean hasNext() {
        do {
            if (pointerMap.get(index) != null) {
                return true;
            }
        } while (++index < pointerMap.getCapacity());
        return false;
    }

    @Override
    public P next() {
        P p = pointerMap.get(index++);
        Objects.requireNonNull(p);
        return p;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
