/*
 * Key that pairs an object reference with an int tag. Two pairs are equal only for the very same
 * reference and the same tag.
 */
package app.ads;

public final class IdentityPair {
    public final Object identity;
    public final int tag;

    public IdentityPair(int tag, Object identity) {
        super();
        this.identity = identity;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object other) {
        boolean same = false;
        if(!(other instanceof IdentityPair)) {
            return false;
        }
        if(this.identity == ((IdentityPair)other).identity && this.tag == ((IdentityPair)other).tag) {
            same = true;
        }
        return same;
    }

    @Override
    public int hashCode() {
        // identityHashCode matches the reference comparison in equals. For one object, tags 1 and
        // 2 give hashes that differ by 1.
        return System.identityHashCode(this.identity) * 65535 + this.tag;
    }
}
