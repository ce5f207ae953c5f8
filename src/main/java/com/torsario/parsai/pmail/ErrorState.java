package com.torsario.parsai.pmail;

import util.Equality;

/**
 * The only connection state that carries data; two errors are equal when their messages match.
 */
public final class ErrorState extends ConnectionState {
    public final String message;

    public ErrorState(final String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ErrorState)) {
            return false;
        }
        final ErrorState that = (ErrorState) other;
        if (!Equality.areEqual(message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null message throws here, although equals accepts it.
        return message.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ")";
    }
}
