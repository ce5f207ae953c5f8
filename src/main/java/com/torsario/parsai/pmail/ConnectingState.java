/*
 * Represents the connecting state. Every ConnectingState compares equal to every other, so
 * hashCode returns a single fixed constant, and toString gives "Connecting".
 */
package com.torsario.parsai.pmail;

public final class ConnectingState extends ConnectionState {
    public static final ConnectingState INSTANCE = new ConnectingState();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof ConnectingState;
    }

    @Override
    public final int hashCode() {
        return 664282132;
    }

    @Override
    public final String toString() {
        return "Connecting";
    }
}
