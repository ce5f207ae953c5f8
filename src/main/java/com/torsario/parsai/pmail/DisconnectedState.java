/*
 * Represents the disconnected state. equals matches by type alone, so any two DisconnectedState
 * instances are equal, and the constant hashCode keeps that contract.
 */
package com.torsario.parsai.pmail;

public final class DisconnectedState extends ConnectionState {
    public static final DisconnectedState INSTANCE = new DisconnectedState();

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof DisconnectedState;
    }

    @Override
    public final int hashCode() {
        return -584487785;
    }

    @Override
    public final String toString() {
        return "Disconnected";
    }
}
