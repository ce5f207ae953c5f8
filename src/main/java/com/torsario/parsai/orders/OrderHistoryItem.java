/*
 * Immutable summary row for one past order, holding its identifier, type, summary text, status,
 * priority, creation time and provider name, with value-based equals, hashCode and toString.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;

public final class OrderHistoryItem {
    public final String orderId;
    public final OrderType orderType;
    public final String summary;
    public final OrderStatus status;
    public final OrderPriority priority;
    public final Instant createdAt;
    public final String providerName;

    /**
     * Stores the arguments as given, with no null checks or validation.
     */
    public OrderHistoryItem(String orderId, OrderType orderType, String summary, OrderStatus status, OrderPriority priority, Instant createdAt, String providerName) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.summary = summary;
        this.status = status;
        this.priority = priority;
        this.createdAt = createdAt;
        this.providerName = providerName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The enum fields are compared with ==, and the others go through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (!(obj instanceof OrderHistoryItem other)) return false;
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) return false;
        if (this.orderType != other.orderType) return false;
        if (!Intrinsics.areEqual(this.summary, other.summary)) return false;
        if (this.status != other.status) return false;
        if (this.priority != other.priority) return false;
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt)) return false;
        return Intrinsics.areEqual(this.providerName, other.providerName);
    }

    @Override
    public final int hashCode() {
        // No field is null-checked, so all seven must be non-null or hashCode throws
        // NullPointerException. The result is the multiply-by-31 fold in declaration order,
        // overflowing silently.
        int hash = this.orderId.hashCode();
        hash = (hash * 31) + this.orderType.hashCode();
        hash = (hash * 31) + this.summary.hashCode();
        hash = (hash * 31) + this.status.hashCode();
        hash = (hash * 31) + this.priority.hashCode();
        hash = (hash * 31) + this.createdAt.hashCode();
        hash = (hash * 31) + this.providerName.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // Uses the field names as labels and prints any null field as "null".
        return "OrderHistoryItem(orderId=" + this.orderId + ", orderType=" + this.orderType + ", summary=" + 
               this.summary + ", status=" + this.status + ", priority=" + this.priority + ", createdAt=" + 
               this.createdAt + ", providerName=" + this.providerName + ")";
    }
}
