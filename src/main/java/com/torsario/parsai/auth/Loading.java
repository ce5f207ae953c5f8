/*
 * Stateless auth state exposed as a shared instance. Any two Loading objects are equal, share one
 * fixed hash code and print as the bare name.
 */
package com.torsario.parsai.auth;

public final class Loading extends AuthState {
    public static final Loading instance = new Loading();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Loading)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 478035504;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
