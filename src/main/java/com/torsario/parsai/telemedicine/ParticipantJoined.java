/*
 * Call event carrying the participant who joined; equality, hash and text all come from that one
 * participant.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

public final class ParticipantJoined extends CallEvent {
    public final Participant participant;

    public ParticipantJoined(Participant participant) {
        this.participant = participant;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParticipantJoined)) {
            return false;
        }
        // Delegates to the participant's own equals, so two events match exactly when their
        // participants do.
        if (!Intrinsics.areEqual(this.participant, ((ParticipantJoined) obj).participant)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This gives the same hash as a ParticipantLeft for the same participant, yet the two
        // never compare equal because of the instanceof check.
        return this.participant.hashCode();
    }

    @Override
    public final String toString() {
        return "ParticipantJoined(participant=" + this.participant + ")";
    }
}
