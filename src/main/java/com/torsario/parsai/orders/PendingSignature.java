/*
 * Describes one order waiting for a signature: the order's id, type, patient name, summary,
 * provider and priority, when the record was made, and co-sign data. The single constructor takes
 * the first six values and fills the rest itself. equals, hashCode and toString cover all nine
 * fields in declaration order.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

/**
 * Pending Signature Record
 */
public final class PendingSignature {
    public final String orderId;
    public final OrderType orderType;
    public final String patientName;
    public final String orderSummary;
    public final String providerId;
    public final OrderPriority priority;
    public final Instant createdAt;
    public final boolean requiresCoSign;
    public final String originalSignerId;

    /**
     * createdAt comes from Instant.now(), so two records built from the same arguments are usually
     * unequal. requiresCoSign is always false and originalSignerId always null, since no other
     * constructor sets them.
     */
    public PendingSignature(final String orderId, final OrderType orderType, final String patientName, final String orderSummary, final String providerId, final OrderPriority priority) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.patientName = patientName;
        this.orderSummary = orderSummary;
        this.providerId = providerId;
        this.priority = priority;
        this.createdAt = Instant.now();
        this.requiresCoSign = false;
        this.originalSignerId = null;
    }

    @Override
    public boolean equals(final Object o) {
        // orderType and priority are compared by identity; the strings and createdAt are compared
        // through the null-safe Intrinsics.areEqual.
        if (this == o || (o instanceof PendingSignature && Intrinsics.areEqual(this.orderId, ((PendingSignature)o).orderId) && this.orderType == ((PendingSignature)o).orderType && Intrinsics.areEqual(this.patientName, ((PendingSignature)o).patientName) && Intrinsics.areEqual(this.orderSummary, ((PendingSignature)o).orderSummary) && Intrinsics.areEqual(this.providerId, ((PendingSignature)o).providerId) && this.priority == ((PendingSignature)o).priority && Intrinsics.areEqual(this.createdAt, ((PendingSignature)o).createdAt) && this.requiresCoSign == ((PendingSignature)o).requiresCoSign && Intrinsics.areEqual(this.originalSignerId, ((PendingSignature)o).originalSignerId))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        final int orderId_hashCode = this.orderId.hashCode();
        final int hashCode = this.orderType.hashCode();
        // Written as nested expressions, but it is the same chain used elsewhere: ((((orderId * 31
        // + orderType) * 31 + patientName) * 31 + orderSummary) * 31 + providerId) * 31. Every
        // field here, and priority and createdAt below, is dereferenced directly and must be
        // non-null.
        final int h = (this.providerId.hashCode() + (this.orderSummary.hashCode() + (this.patientName.hashCode() + (hashCode + orderId_hashCode * 31) * 31) * 31) * 31) * 31;
        final int hashCode2 = this.priority.hashCode();
        final int hashCode3 = this.createdAt.hashCode();
        final String originalSignerId = this.originalSignerId;
        int hashCode4;
        if (originalSignerId == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = originalSignerId.hashCode();
        }
        // Continues with priority, createdAt and requiresCoSign, each followed by * 31, then adds
        // originalSignerId's hash, or 0 when it is null, without a final multiply.
        return (Boolean.hashCode(this.requiresCoSign) + (hashCode3 + (hashCode2 + h) * 31) * 31) * 31 + hashCode4;
    }

    @Override
    public java.lang.String toString() {
        Object lastValue;
        final StringBuilder sb = new StringBuilder();
        // Null references, such as the usual originalSignerId, print as the text null.
        sb.append("PendingSignature(orderId=");
        sb.append(this.orderId);
        sb.append(", orderType=");
        sb.append(this.orderType);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", orderSummary=");
        sb.append(this.orderSummary);
        sb.append(", providerId=");
        sb.append(this.providerId);
        sb.append(", priority=");
        sb.append(this.priority);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", requiresCoSign=");
        sb.append(this.requiresCoSign);
        sb.append(", originalSignerId=");
        lastValue = this.originalSignerId;
        sb.append(lastValue);
        sb.append(")");
        return sb.toString();
    }
}
