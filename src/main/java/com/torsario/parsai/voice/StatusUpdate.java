/*
 * VoiceEvent2 subtype carrying a status string. Instances are equal when their status strings are
 * equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class StatusUpdate extends VoiceEvent2 {
    public final String status;

    public StatusUpdate(String status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StatusUpdate)) {
            return false;
        }
        StatusUpdate that = (StatusUpdate) obj;
        return Intrinsics.areEqual(this.status, that.status);
    }

    @Override
    public int hashCode() {
        return this.status.hashCode();
    }

    @Override
    public String toString() {
        // The prefix is Status, so "busy" prints as Status(status=busy).
        return new StringBuilder("Status(status=").append(this.status).append(")").toString();
    }
}
