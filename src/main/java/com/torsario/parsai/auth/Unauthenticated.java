/*
 * Stateless auth state kept as a shared instance. All Unauthenticated objects are equal to each
 * other, share one fixed hash code and print as the bare name.
 */
package com.torsario.parsai.auth;

public final /* data */ class Unauthenticated extends AuthState {
    public static final Unauthenticated instance = new Unauthenticated();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Unauthenticated)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1085403350;
    }

    @Override
    public final String toString() {
        return "Unauthenticated";
    }
}
