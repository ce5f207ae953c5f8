/*
 * Carries a failure outcome as an AsyncResult: a message plus an optional Throwable. Two instances
 * are equal when both message and exception match under null-safe comparison, and toString prints
 * both.
 */
package com.torsario.parsai.pmail;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorState<T> extends AsyncResult<T> {
    public final String message;
    public final Throwable exception;

    public ErrorState(String message, Throwable exception) {
        this.message = message;
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorState)) {
            return false;
        }
        ErrorState<?> other = (ErrorState<?>) o;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(exception, other.exception)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // message is dereferenced here, so hashCode needs a non-null message, while a null
        // exception adds 0; with no exception the hash is message.hashCode() * 31.
        int result = message.hashCode() * 31;
        Throwable exception = this.exception;
        return result + (exception == null ? 0 : exception.hashCode());
    }

    @Override
    public final String toString() {
        return "Error(message=" + message + ", exception=" + exception + ")";
    }
}
