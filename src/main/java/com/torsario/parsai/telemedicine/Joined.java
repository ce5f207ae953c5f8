/*
 * Call event recording that a participant joined a named room; both the room name and the
 * participant decide equality and the hash.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

public final class Joined extends CallEvent {
    public final Participant participant;
    public final String roomName;

    public Joined(String roomName, Participant participant) {
        this.roomName = roomName;
        this.participant = participant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Joined)) {
            return false;
        }
        Joined joined = (Joined) obj;
        if (!Intrinsics.areEqual(this.roomName, joined.roomName)) {
            return false;
        }
        // Participants are compared with their own equals through areEqual.
        if (!Intrinsics.areEqual(this.participant, joined.participant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a room name of "a" (hash 97) gives 97*31 = 3007, plus the participant's
        // hash.
        return this.participant.hashCode() + (this.roomName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Joined(roomName=" + this.roomName + ", participant=" + this.participant + ")";
    }
}
