/*
 * Stateless auth state with one shared instance. Every Authenticating object equals every other
 * one, and all of them hash to one fixed value, even freshly constructed ones.
 */
package com.torsario.parsai.auth;

public final class Authenticating extends AuthState {
    public static final Authenticating instance = new Authenticating();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Authenticating)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 458869470;
    }

    @Override
    public final String toString() {
        return "Authenticating";
    }
}
