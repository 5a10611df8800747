/*
 * Keeps a fixed list of pre-built Pointer slots and reuses them. add claims the first unused slot,
 * removeById and clear reset slots back to unused, and findById, get and getSize read them. No
 * slot is added or removed after construction, so the list keeps the size set in the constructor.
 * Iteration goes through PointerIterator, which uses get and getCapacity to visit used slots only.
 */
package keyboard.neon.newboard.common;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Holder for all the active pointers.
 */
public final class PointerMap<P extends Pointer> implements Iterable<P> {

    private final int capacity;
    private final List<P> pointers;

    // Uses a capacity of 4 when bit 1 of the mask is set
    public PointerMap(int i, Function1 init, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 4 : i, init);
    }

    public PointerMap(int i, Function1<? super Integer, ? extends P> init) {
        this.capacity = i;
        // At least one slot is built even when the capacity is 0 or negative, though getCapacity
        // still reports the value that was passed in.
        int max = Math.max(i, 1);
        ArrayList arrayList = new ArrayList(max);
        for (int i2 = 0; i2 < max; i2++) {
            Pointer pointer = init.invoke(Integer.valueOf(i2));
            // Resets each slot after init, so every slot starts unused whatever init set.
            pointer.reset();
            arrayList.add(pointer);
        }
        this.pointers = arrayList;
    }

    public final int getCapacity() {
        return this.capacity;
    }

    /**
     * Resets only the first slot whose id matches; passing -1 matches an unused slot, because
     * reset sets the id to -1.
     */
    public final boolean removeById(int id) {
        boolean z;
        Iterator<P> it = this.pointers.iterator();
        while (true) {
            if (it.hasNext()) {
                P next = it.next();
                if (next.getId() == id) {
                    next.reset();
                    z = true;
                    break;
                }
            } else {
                z = false;
                break;
            }
        }
        return z;
    }

    /**
     * Scans in list order and returns null when all slots are used; for example, with slots 0 and
     * 2 in use, slot 1 is the one claimed.
     */
    public final P add(int id, int index) {
        Iterator<P> it = this.pointers.iterator();
        while (true) {
            P p = null;
            if (!it.hasNext()) {
                return null;
            }
            P next = it.next();
            if (next.isNotUsed()) {
                next.setId(id);
                next.setIndex(index);
                p = next;
            }
            if (p != null) {
                return p;
            }
        }
    }

    public final P findById(int id) {
        Object next;
        Iterator<P> it = this.pointers.iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            if (((Pointer) next).getId() == id) {
                break;
            }
        }
        return (P) next;
    }

    /**
     * Returns null both for an index outside the list and for an unused slot.
     */
    public final P get(int index) {
        List<P> list = this.pointers;
        Pointer pointer = index >= 0 && index < list.size() ? list.get(index) : null;
        if (pointer != null && pointer.isUsed()) {
            return (P) pointer;
        }
        return null;
    }

    /**
     * Counts only used slots, so after two adds and one successful removeById it returns 1.
     */
    public final int getSize() {
        List<P> list = this.pointers;
        int i = 0;
        if (!(list instanceof Collection) || !list.isEmpty()) {
            Iterator<P> it = list.iterator();
            while (it.hasNext()) {
                if (it.next().isUsed()) {
                    i++;
                    if (i < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }
        return i;
    }

    @Override
    public Iterator<P> iterator() {
        return new PointerIterator(this);
    }

    public final void clear() {
        Iterator<P> it = this.pointers.iterator();
        while (it.hasNext()) {
            it.next().reset();
        }
    }
}
