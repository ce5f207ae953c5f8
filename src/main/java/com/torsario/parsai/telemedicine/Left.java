/*
 * Call event noting that a named room was left, together with the reason the call ended; both
 * fields decide equality and the hash.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

public final class Left extends CallEvent {
    public final CallEndReason reason;
    public final String roomName;

    public Left(String roomName, CallEndReason reason) {
        this.roomName = roomName;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Left)) {
            return false;
        }
        Left left = (Left) obj;
        if (!Intrinsics.areEqual(this.roomName, left.roomName)) {
            return false;
        }
        // reason is compared by reference, not with equals.
        if (this.reason != left.reason) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, a room name of "a" (hash 97) gives 3007, plus the reason's hash.
        return this.reason.hashCode() + (this.roomName.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Left(roomName=" + this.roomName + ", reason=" + this.reason + ")";
    }
}
