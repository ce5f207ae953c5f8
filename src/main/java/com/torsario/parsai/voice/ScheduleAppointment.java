/*
 * Holds one appointment request text as a VoiceIntent value, with equality, hashing and text form
 * all taken from that one string.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;


public final class ScheduleAppointment extends VoiceIntent {
    /**
     * The appointment text, the only state that equals compares and hashCode hashes.
     */
    public final String details;

    public ScheduleAppointment(String details) {
        this.details = details;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScheduleAppointment)) {
            return false;
        }
        ScheduleAppointment other = (ScheduleAppointment) o;
        // Intrinsics.areEqual compares null-safely, so two instances whose details are both null
        // count as equal.
        if (!Intrinsics.areEqual(details, other.details)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return details.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ScheduleAppointment(details=").append(details).append(")").toString();
    }
}
