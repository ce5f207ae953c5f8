/*
 * TtsEvent2 subtype signalling that a session with the given id has started. Instances are equal
 * when their session ids are equal.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class ScribeSessionStarted extends TtsEvent2 {
    public final String sessionId;

    public ScribeSessionStarted(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeSessionStarted)) {
            return false;
        }
        ScribeSessionStarted that = (ScribeSessionStarted) obj;
        return Intrinsics.areEqual(this.sessionId, that.sessionId);
    }

    @Override
    public int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public String toString() {
        // Session id "s1" prints as ScribeSessionStarted(sessionId=s1).
        return new StringBuilder("ScribeSessionStarted(sessionId=").append(this.sessionId).append(")").toString();
    }
}
