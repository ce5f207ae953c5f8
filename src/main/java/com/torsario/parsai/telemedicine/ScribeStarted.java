package com.torsario.parsai.telemedicine;

import support.Equality;

/**
 * Event marking the start of a scribe session, keyed by its session id.
 */
public final class ScribeStarted extends CallEvent {
    public final String sessionId;

    public ScribeStarted(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeStarted)) {
            return false;
        }
        if (!Equality.areEqual(this.sessionId, ((ScribeStarted) obj).sessionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when sessionId is null.
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        return strings.CompositeKeyUpdater.finishWithText(new StringBuilder("ScribeStarted(sessionId="), this.sessionId, ")");
    }
}
