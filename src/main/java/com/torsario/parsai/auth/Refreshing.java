/*
 * Stateless auth state with a single shared instance. equals accepts any Refreshing object, and
 * hashCode returns one fixed value for all of them.
 */
package com.torsario.parsai.auth;

public final class Refreshing extends AuthState {
    public static final Refreshing instance = new Refreshing();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Refreshing)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1685757517;
    }

    @Override
    public final String toString() {
        return "Refreshing";
    }
}
