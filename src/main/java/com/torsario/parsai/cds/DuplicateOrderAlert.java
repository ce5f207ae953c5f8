/*
 * Flags that a new order duplicates orders already on record, holding those existing orders, the
 * kind of duplication and a severity. Each instance receives a random id at construction. newOrder
 * has no field, and equals, hashCode and toString treat it as null.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.UUID;

public final class DuplicateOrderAlert {
    public final String id;
    public final List<OrderBase> existingOrders;              // سفارش‌های مشابه موجود در سابقه
    public final DuplicationType duplicationType;  // نوع تکرار
    public final AlertSeverity severity;           // شدت هشدار

    public DuplicateOrderAlert(List<OrderBase> existingOrders, DuplicationType duplicationType, AlertSeverity severity) {
        // The random id makes each instance distinct, even when the other three fields match.
        String generatedId = UUID.randomUUID().toString();
        id = generatedId;
        this.existingOrders = existingOrders;
        this.duplicationType = duplicationType;
        this.severity = severity;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DuplicateOrderAlert)) {
            return false;
        }
        DuplicateOrderAlert other = (DuplicateOrderAlert) o;
        if (!Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        // newOrder در هر دو طرف null است
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        if (!Intrinsics.areEqual(existingOrders, other.existingOrders)) {
            return false;
        }
        if (duplicationType != other.duplicationType) {
            return false;
        }
        // severity is compared by reference as the final check.
        return severity == other.severity;
    }

    @Override
    public final int hashCode() {
        // The existingOrders hash combines each element's own hashCode, which OrderBase requires
        // subclasses to implement. id, existingOrders, duplicationType and severity must be
        // non-null.
        int result = id.hashCode() * 31;
        OrderBase newOrder = null;
        result = ((newOrder == null ? 0 : newOrder.hashCode()) + result) * 31;
        result = (existingOrders.hashCode() + result) * 31;
        result = (duplicationType.hashCode() + result) * 31;
        return severity.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "DuplicateOrderAlert(id=" + id + ", newOrder=" + null + ", existingOrders=" + existingOrders
                + ", duplicationType=" + duplicationType + ", severity=" + severity + ")";
    }
}
