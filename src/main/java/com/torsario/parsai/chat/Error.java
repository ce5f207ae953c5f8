/*
 * Chat event that carries an error code and a readable message. It is compared, hashed and printed
 * by the value of both strings.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class Error extends ChatEvent {
    public final String code;
    public final String message;

    public Error(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Error)) {
            return false;
        }
        Error error = (Error)other;
        if (!Intrinsics.areEqual(this.code, error.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, error.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns 31*code.hashCode() + message.hashCode(). For code "a" (97) and message "b" (98)
        // that is 3007+98 = 3105. Both strings must be non-null, unlike in equals, which tolerates
        // nulls.
        int n = this.code.hashCode() * 31;
        return this.message.hashCode() + n;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("Error(code=").append(this.code).append(", message=");
        return append.append(this.message).append(")").toString();
    }
}
