/*
 * Key that pairs an object, compared by reference identity rather than equals(), with an int
 * index, for use in hash-based collections.
 */
package unnamed;

public final class IdentityIntKey {

    public final int index;
    public final Object target;

    public IdentityIntKey(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof IdentityIntKey)) {
            return false;
        }
        IdentityIntKey identityIntKey = (IdentityIntKey) obj;
        return target == identityIntKey.target && index == identityIntKey.index;
    }

    @Override
    public final int hashCode() {
        // Example: an identity hash of 2 with index 3 gives 2 * 65535 + 3 = 131073; larger hashes
        // overflow and wrap silently in int arithmetic.
        return (System.identityHashCode(target) * 65535) + index;
    }
}
