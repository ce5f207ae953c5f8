/*
 * Call event marking that a scribe session stopped, identified only by its session id.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

public final class ScribeStopped extends CallEvent {
    public final String sessionId;

    public ScribeStopped(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeStopped)) {
            return false;
        }
        // Two events are equal exactly when their session ids are equal, with null matching only
        // null.
        if (!Intrinsics.areEqual(this.sessionId, ((ScribeStopped) obj).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // This gives the same hash as a ScribeStarted for the same id, yet the two never compare
        // equal because of the instanceof check.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ScribeStopped(sessionId=").append(this.sessionId).append(")").toString();
    }
}
