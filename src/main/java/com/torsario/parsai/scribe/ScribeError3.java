package com.torsario.parsai.scribe;

import support.Equality;

/**
 * Error value carrying only a message; its text prints as "Error(message=...)".
 */
public final class ScribeError3 extends com.google.android.gms.internal.mlkit_vision_common.g0_2 {
    public final String message;

    public ScribeError3(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeError3)) {
            return false;
        }
        if (!Equality.areEqual(this.message, ((ScribeError3) obj).message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when message is null, although equals treats two null
        // messages as equal.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return strings.CompositeKeyUpdater.finishWithText(new StringBuilder("Error(message="), this.message, ")");
    }
}
