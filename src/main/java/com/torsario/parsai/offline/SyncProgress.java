/*
 * Immutable value holding three counts and an optional message; equals, hashCode and toString each
 * cover all four fields in declaration order.
 */
package com.torsario.parsai.offline;

import kotlin.jvm.internal.Intrinsics;


public final class SyncProgress {
    public final int total;
    public final int completed;
    public final int failed;
    /**
     * May be null; equals accepts that and toString prints it as "null".
     */
    public final String currentMessage;

    // Bits of i2 select which arguments fall back to their defaults
    public SyncProgress(int i, int i2) {
        // Only bit values 1 and 8 are tested. Bit 1 replaces i with 0, bit 8 gives "" instead of
        // null, and completed and failed are always 0. For example (5, 8) yields total 5 and
        // message "", while (5, 1) yields total 0 and a null message.
        this((i2 & 1) != 0 ? 0 : i, 0, 0, (i2 & 8) != 0 ? "" : null);
    }

    public SyncProgress(int i, int i2, int i3, String str) {
        this.total = i;
        this.completed = i2;
        this.failed = i3;
        this.currentMessage = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncProgress)) {
            return false;
        }

        SyncProgress other = (SyncProgress) obj;

        if (this.total != other.total) {
            return false;
        }
        if (this.completed != other.completed) {
            return false;
        }
        if (this.failed != other.failed) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to String.equals.
        if (!Intrinsics.areEqual(this.currentMessage, other.currentMessage)) {
            return false;
        }
        return true;
    }

    /**
     * Folds total, completed, failed and currentMessage with multiplier 31, so instances equal
     * under equals hash alike.
     */
    @Override
    public final int hashCode() {
        // A null currentMessage hashes as 0; the two-int constructor leaves it null
        // unless bit 8 is set.
        return (this.currentMessage == null ? 0 : this.currentMessage.hashCode()) + (Integer.hashCode(this.failed) + (Integer.hashCode(this.completed) + Integer.hashCode(this.total) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SyncProgress(total=").append(this.total).append(", completed=").append(this.completed).append(", failed=").append(this.failed).append(", currentMessage=").append(this.currentMessage).append(")").toString();
    }
}
