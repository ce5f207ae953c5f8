/*
 * Auth state carrying a failure message and an optional error code. Two errors are equal only when
 * both fields match.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

public final /* data */ class AuthError extends AuthState {

    public final String message;

    public final String code;

    public AuthError(String message, String code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthError)) {
            return false;
        }
        AuthError authError = (AuthError) other;
        return Intrinsics.areEqual(this.message, authError.message) && Intrinsics.areEqual(this.code, authError.code);
    }

    @Override
    public final int hashCode() {
        // message must be non-null, or this throws NullPointerException. A null code adds 0, so
        // Error("x", null) hashes to "x".hashCode() * 31.
        int result = this.message.hashCode() * 31;
        String errorCode = this.code;
        return result + (errorCode == null ? 0 : errorCode.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with "Error(" rather than the class name.
        StringBuilder builder = new StringBuilder("Error(message=");
        builder.append(this.message);
        builder.append(", code=");
        return builder.append(this.code).append(")").toString();
    }
}
