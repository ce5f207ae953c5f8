/*
 * Carries one message for display as an AuthEvent, and compares and hashes by that message alone.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthShowError extends AuthEvent {
    public final String message;

    public AuthShowError(String message) {
        this.message = message;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AuthShowError) && Intrinsics.areEqual(this.message, ((AuthShowError) other).message);
    }

    /**
     * The message is dereferenced directly, so an instance built with a null message throws here.
     */
    public final int hashCode() {
        return this.message.hashCode();
    }

    public final String toString() {
        return "ShowError(message=" + this.message + ")";
    }
}
