package com.torsario.parsai.pmail;

import com.google.android.gms.internal.mlkit_vision_common.f0_2;

import text.StringBuilders;

import util.Equality;

/**
 * Error state.
 *
 * @property message Error description.
 */
public final class ErrorState3 extends f0_2 {
    public final String message;

    public ErrorState3(String message) {
        this.message = message;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ErrorState3)) return false;
        ErrorState3 other = (ErrorState3) obj;
        if (!Equality.areEqual(message, other.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode dereferences message, so message must be non-null when the state is hashed.
        // Equality depends on the text alone.
        return message.hashCode();
    }

    @Override
    public String toString() {
        return StringBuilders.buildWithString(new StringBuilder("Error(message="), message, ")");
    }
}
