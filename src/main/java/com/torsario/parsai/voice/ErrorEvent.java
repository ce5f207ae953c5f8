/*
 * VoiceEvent subtype carrying an error message. Equality and hash come from the message alone.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorEvent extends VoiceEvent {
    public final String message;

    public ErrorEvent(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorEvent)) {
            return false;
        }
        ErrorEvent that = (ErrorEvent) obj;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // The prefix is Error, not the class name, so message "x" prints as Error(message=x), the
        // same text as ErrorResponse and SessionError.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
