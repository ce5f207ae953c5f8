/*
 * Represents the connected state. equals accepts any ConnectedState instance, so INSTANCE equals
 * every other instance, and hashCode returns one fixed constant to stay consistent with that.
 */
package com.torsario.parsai.pmail;

public final class ConnectedState extends ConnectionState {
    public static final ConnectedState INSTANCE = new ConnectedState();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConnectedState;
    }

    @Override
    public final int hashCode() {
        return -1641139667;
    }

    @Override
    public final String toString() {
        return "Connected";
    }
}
