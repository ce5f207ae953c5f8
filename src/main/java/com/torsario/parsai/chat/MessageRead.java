/*
 * Chat event that wraps one ReadReceipt. Equality, hashing and text all delegate to that receipt,
 * so two events with equal receipts are interchangeable in sets and maps.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

public final class MessageRead extends ChatEvent {
    public final ReadReceipt receipt;

    public MessageRead(ReadReceipt receipt) {
        super();
        this.receipt = receipt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageRead)) {
            return false;
        }
        MessageRead messageRead = (MessageRead)other;
        if (!Intrinsics.areEqual(this.receipt, messageRead.receipt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Returns the receipt's own hash unchanged, which requires receipt to be non-null.
        int n = this.receipt.hashCode();
        return n;
    }

    @Override
    public final String toString() {
        return "MessageRead(receipt=" + this.receipt + ")";
    }
}
