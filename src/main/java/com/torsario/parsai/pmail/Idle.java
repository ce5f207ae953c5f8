/*
 * Stateless SyncState singleton. Every Idle equals every other Idle, so all instances share one
 * fixed hash and print as "Idle".
 */
package com.torsario.parsai.pmail;

public final class Idle extends SyncState {

    public static final Idle INSTANCE = new Idle();

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Idle)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return -1098050606;
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
