/*
 * Immutable audit record of one action on an order, stamped with a random identifier and the
 * current time when built. equals and hashCode cover every field, entryId included, so two entries
 * are equal only when they carry the same generated identifier.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.util.UUID;

public final class OrderAuditEntry {
    public final String entryId;
    public final String orderId;
    public final OrderAction action;
    public final String performedBy;
    public final Instant performedAt;
    public final OrderStatus previousStatus;
    public final OrderStatus newStatus;
    public final String details;
    public final String ipAddress;

    public OrderAuditEntry(String orderId, OrderAction action, String performedBy, String details) {
        // A fresh random UUID per entry means two entries made from identical arguments still
        // compare unequal in practice. performedAt likewise comes from the clock at construction,
        // not from the caller.
        entryId = UUID.randomUUID().toString();
        this.orderId = orderId;
        this.action = action;
        this.performedBy = performedBy;
        performedAt = Instant.now();
        // This constructor always leaves previousStatus, newStatus and ipAddress null, and equals
        // and hashCode both tolerate those nulls.
        previousStatus = null;
        newStatus = null;
        this.details = details;
        ipAddress = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OrderAuditEntry other)) return false;
        if (!Intrinsics.areEqual(this.entryId, other.entryId)) return false;
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) return false;
        if (this.action != other.action) return false;
        if (!Intrinsics.areEqual(this.performedBy, other.performedBy)) return false;
        if (!Intrinsics.areEqual(this.performedAt, other.performedAt)) return false;
        if (this.previousStatus != other.previousStatus) return false;
        if (this.newStatus != other.newStatus) return false;
        if (!Intrinsics.areEqual(this.details, other.details)) return false;
        
        return Intrinsics.areEqual(this.ipAddress, other.ipAddress);
    }

    @Override
    public final int hashCode() {
        // entryId, orderId, action, performedBy, performedAt and details are hashed without null
        // checks. A null orderId, action, performedBy or details passed to the constructor
        // therefore makes hashCode throw NullPointerException.
        int hash = this.entryId.hashCode();
        hash = (hash * 31) + this.orderId.hashCode();
        hash = (hash * 31) + this.action.hashCode();
        hash = (hash * 31) + this.performedBy.hashCode();
        hash = (hash * 31) + this.performedAt.hashCode();
        
        int prevStatusHash = (this.previousStatus == null) ? 0 : this.previousStatus.hashCode();
        hash = (hash * 31) + prevStatusHash;
        
        int newStatusHash = (this.newStatus == null) ? 0 : this.newStatus.hashCode();
        hash = (hash * 31) + newStatusHash;
        hash = (hash * 31) + this.details.hashCode();
        
        int ipHash = (this.ipAddress == null) ? 0 : this.ipAddress.hashCode();
        hash = (hash * 31) + ipHash;
        return hash;
    }

    @Override
    public final String toString() {
        // Prints entryId under the label "id"; every other field uses its own name.
        return "OrderAuditEntry(id=" + this.entryId + ", orderId=" + this.orderId + ", action=" + this.action + 
               ", performedBy=" + this.performedBy + ", performedAt=" + this.performedAt + ", previousStatus=" + 
               this.previousStatus + ", newStatus=" + this.newStatus + ", details=" + this.details + ", ipAddress=" + 
               this.ipAddress + ")";
    }
}
