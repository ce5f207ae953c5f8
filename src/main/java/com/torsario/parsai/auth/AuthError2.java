/*
 * Holds a failed authentication outcome as a message plus an optional code. Equality is by value,
 * so two errors with the same text and code compare and hash alike.
 */
package com.torsario.parsai.auth;

import kotlin.jvm.internal.Intrinsics;

public final class AuthError2 extends AuthResult {
    public final String message;
    public final String code;

    public AuthError2(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthError2)) {
            return false;
        }
        AuthError2 authError = (AuthError2) other;
        return Intrinsics.areEqual(this.message, authError.message) && Intrinsics.areEqual(this.code, authError.code);
    }

    /**
     * A null code counts as 0 in the hash. The message is dereferenced directly, so a null message
     * makes hashCode throw.
     */
    public final int hashCode() {
        int result = this.message.hashCode() * 31;
        String code = this.code;
        return result + (code == null ? 0 : code.hashCode());
    }

    public final String toString() {
        return "Error(message=" + this.message + ", code=" + this.code + ")";
    }
}
