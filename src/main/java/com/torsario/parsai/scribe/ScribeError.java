/*
 * ScribeError event that carries an error message. Two events are equal when their messages are
 * equal, and the message must be non-null for hashCode.
 */
package com.torsario.parsai.scribe;

/**
 * Error event carrying a message.
 */
public final class ScribeError extends ScribeBase {
    public final String message;

    public ScribeError(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScribeError)) return false;
        ScribeError that = (ScribeError) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public int hashCode() {
        return message.hashCode();
    }

    @Override
    public String toString() {
        // Uses the same Error(message=...) text form as ConnectionError, so toString alone cannot
        // tell the two apart.
        return new StringBuilder("Error(message=").append(message).append(")").toString();
    }
}
