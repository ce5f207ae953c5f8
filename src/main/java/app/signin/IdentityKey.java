/*
 * Map key that matches a listener by reference identity plus a name, so two keys are equal only
 * for the very same listener object with equal names.
 */
package app.signin;

public final class IdentityKey {
    public final Object identity;
    public final String name;

    public IdentityKey(Object listener, String str) {
        this.identity = listener;
        this.name = str;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentityKey)) {
            return false;
        }
        IdentityKey other = (IdentityKey) o;
        return this.identity == other.identity && this.name.equals(other.name);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses System.identityHashCode to agree with the == test in equals; a null name
        // throws NullPointerException here and in equals.
        return this.name.hashCode() + (System.identityHashCode(this.identity) * 31);
    }
}
