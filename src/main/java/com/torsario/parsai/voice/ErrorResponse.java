/*
 * VoiceEvent2 subtype carrying an error message. Equality and hash come from that message alone.
 */
package com.torsario.parsai.voice;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorResponse extends VoiceEvent2 {
    public final String message;

    public ErrorResponse(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorResponse)) {
            return false;
        }
        ErrorResponse that = (ErrorResponse) obj;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        // Message "x" prints as Error(message=x), which is indistinguishable in logs from
        // ErrorEvent and SessionError.
        return new StringBuilder("Error(message=").append(this.message).append(")").toString();
    }
}
