/*
 * Immutable lab order record covering patient, provider, status, priority, diagnoses, tests,
 * specimen, fasting, scheduling, standing-order, notice and copy-to fields, with value-based
 * equals, hashCode and toString. copyWithStatus is the only change shown; it builds a new instance
 * that differs only in orderStatus. equals compares fields in declaration order, and hashCode
 * folds the same fields with a multiply-by-31 chain. The two agree as long as every field hashed
 * without a null test is non-null.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.Instant;
import java.time.LocalDate;
import java.util.List;

public final class LabOrder {
    public final String orderId;
    public final OrderType orderType;
    public final String patient;
    public final String patientDisplayName;
    public final String provider;
    public final String providerDisplayName;
    public final OrderStatus orderStatus;
    public final OrderPriority orderPriority;
    public final String orderInstructions;
    public final List<DiagnosisCode> diagnosisCodes;
    public final String indication;
    public final Instant orderCreatedAt;
    public final List<LabTest> tests;
    public final LabSpecimenType specimenType;
    public final boolean fasting;
    /**
     * fastingHours is stored separately from fasting, and nothing here ties the two together. An
     * order can therefore hold fasting false with a nonzero hour count.
     */
    public final int fastingHours;
    public final LabFrequency frequency;
    public final LocalDate collectionDate;
    public final String collectionTime;
    /**
     * futureOrders and copyToProviders are raw Lists, so their element types are not checked at
     * compile time.
     */
    public final List futureOrders;
    public final LocalDate standingOrderEndDate;
    public final boolean abnRequired;
    public final String abnReason;
    public final List copyToProviders;

    /**
     * Stores every argument by reference with no validation or copying. A list the caller later
     * mutates changes this order's contents, equals result and hash. Null is accepted for any
     * argument here, but hashCode requires most fields to be non-null.
     */
    public LabOrder(String orderId, OrderType orderType, String patient, String patientDisplayName, String provider, String providerDisplayName, OrderStatus orderStatus, OrderPriority orderPriority, String orderInstructions, List diagnosisCodes, String indication, Instant orderCreatedAt, List tests, LabSpecimenType specimenType, boolean fasting, int fastingHours, LabFrequency frequency, LocalDate collectionDate, String collectionTime, List futureOrders, LocalDate standingOrderEndDate, boolean abnRequired, String abnReason, List copyToProviders) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.patient = patient;
        this.patientDisplayName = patientDisplayName;
        this.provider = provider;
        this.providerDisplayName = providerDisplayName;
        this.orderStatus = orderStatus;
        this.orderPriority = orderPriority;
        this.orderInstructions = orderInstructions;
        this.diagnosisCodes = diagnosisCodes;
        this.indication = indication;
        this.orderCreatedAt = orderCreatedAt;
        this.tests = tests;
        this.specimenType = specimenType;
        this.fasting = fasting;
        this.fastingHours = fastingHours;
        this.frequency = frequency;
        this.collectionDate = collectionDate;
        this.collectionTime = collectionTime;
        this.futureOrders = futureOrders;
        this.standingOrderEndDate = standingOrderEndDate;
        this.abnRequired = abnRequired;
        this.abnReason = abnReason;
        this.copyToProviders = copyToProviders;
    }

    /**
     * Builds a new order taking every field from order except orderStatus, which becomes status;
     * the list fields are shared with the original rather than copied. Example: an order with
     * status A copied with status B equals the original only when A equals B, since orderStatus is
     * the sole difference. A null order throws NullPointerException on the first field read.
     */
    public static LabOrder copyWithStatus(LabOrder order, OrderStatus status) {
        return new LabOrder(
            order.orderId,
            order.orderType,
            order.patient,
            order.patientDisplayName,
            order.provider,
            order.providerDisplayName,
            status,
            order.orderPriority,
            order.orderInstructions,
            order.diagnosisCodes,
            order.indication,
            order.orderCreatedAt,
            order.tests,
            order.specimenType,
            order.fasting,
            order.fastingHours,
            order.frequency,
            order.collectionDate,
            order.collectionTime,
            order.futureOrders,
            order.standingOrderEndDate,
            order.abnRequired,
            order.abnReason,
            order.copyToProviders
        );
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The pattern match rejects null and every other type, and because LabOrder is final no
        // subclass instance can be equal.
        if (!(obj instanceof LabOrder labOrder)) return false;

        // String, list, date and instant fields go through Intrinsics.areEqual, which treats two
        // nulls as equal and otherwise calls equals. Enum and primitive fields use ==, which is
        // exact for enums because each constant is a single instance.
        if (!Intrinsics.areEqual(this.orderId, labOrder.orderId)) return false;
        if (this.orderType != labOrder.orderType) return false;
        if (!Intrinsics.areEqual(this.patient, labOrder.patient)) return false;
        if (!Intrinsics.areEqual(this.patientDisplayName, labOrder.patientDisplayName)) return false;
        if (!Intrinsics.areEqual(this.provider, labOrder.provider)) return false;
        if (!Intrinsics.areEqual(this.providerDisplayName, labOrder.providerDisplayName)) return false;
        if (this.orderStatus != labOrder.orderStatus) return false;
        if (this.orderPriority != labOrder.orderPriority) return false;
        if (!Intrinsics.areEqual(this.orderInstructions, labOrder.orderInstructions)) return false;
        if (!Intrinsics.areEqual(this.diagnosisCodes, labOrder.diagnosisCodes)) return false;
        if (!Intrinsics.areEqual(this.indication, labOrder.indication)) return false;
        if (!Intrinsics.areEqual(this.orderCreatedAt, labOrder.orderCreatedAt)) return false;
        if (!Intrinsics.areEqual(this.tests, labOrder.tests)) return false;
        if (this.specimenType != labOrder.specimenType) return false;
        if (this.fasting != labOrder.fasting) return false;
        if (this.fastingHours != labOrder.fastingHours) return false;
        if (this.frequency != labOrder.frequency) return false;
        if (!Intrinsics.areEqual(this.collectionDate, labOrder.collectionDate)) return false;
        if (!Intrinsics.areEqual(this.collectionTime, labOrder.collectionTime)) return false;
        if (!Intrinsics.areEqual(this.futureOrders, labOrder.futureOrders)) return false;
        if (!Intrinsics.areEqual(this.standingOrderEndDate, labOrder.standingOrderEndDate)) return false;
        if (this.abnRequired != labOrder.abnRequired) return false;
        if (!Intrinsics.areEqual(this.abnReason, labOrder.abnReason)) return false;
        // Both sides are literal nulls, so this check can never return false and never affects the
        // result.
        if (!Intrinsics.areEqual((Object) null, (Object) null)) return false; // labFacility is always null
        if (!Intrinsics.areEqual(this.copyToProviders, labOrder.copyToProviders)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from orderId, then for each field multiplies the running hash by 31 and adds that
        // field's hash, with int overflow wrapping silently. Fields hashed without a null test are
        // orderId through frequency, futureOrders and copyToProviders, and any of them being null
        // throws NullPointerException.
        int hash = this.orderId.hashCode();
        hash = (hash * 31) + this.orderType.hashCode();
        hash = (hash * 31) + this.patient.hashCode();
        hash = (hash * 31) + this.patientDisplayName.hashCode();
        hash = (hash * 31) + this.provider.hashCode();
        hash = (hash * 31) + this.providerDisplayName.hashCode();
        hash = (hash * 31) + this.orderStatus.hashCode();
        hash = (hash * 31) + this.orderPriority.hashCode();
        hash = (hash * 31) + this.orderInstructions.hashCode();
        hash = (hash * 31) + this.diagnosisCodes.hashCode();
        hash = (hash * 31) + this.indication.hashCode();
        hash = (hash * 31) + this.orderCreatedAt.hashCode();
        hash = (hash * 31) + this.tests.hashCode();
        hash = (hash * 31) + this.specimenType.hashCode();
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses; with fasting true this step is hash * 31 + 1231.
        hash = (hash * 31) + (this.fasting ? 1231 : 1237);
        hash = (hash * 31) + this.fastingHours;
        hash = (hash * 31) + this.frequency.hashCode();
        
        // The nullable fields contribute 0 when null instead of throwing. For example, an order
        // with no collectionDate adds nothing at this step beyond the multiplication by 31.
        int collectionDateHash = (this.collectionDate == null) ? 0 : this.collectionDate.hashCode();
        hash = (hash * 31) + collectionDateHash;
        int collectionTimeHash = (this.collectionTime == null) ? 0 : this.collectionTime.hashCode();
        hash = (hash * 31) + collectionTimeHash;
        hash = (hash * 31) + this.futureOrders.hashCode();
        int standingOrderEndDateHash = (this.standingOrderEndDate == null) ? 0 : this.standingOrderEndDate.hashCode();
        hash = (hash * 31) + standingOrderEndDateHash;
        hash = (hash * 31) + (this.abnRequired ? 1231 : 1237);
        
        int abnReasonHash = (this.abnReason == null) ? 0 : this.abnReason.hashCode();
        hash = (hash * 31) + abnReasonHash;
        // 0 * 31 is 0, so this step only multiplies the running hash by 31 before copyToProviders
        // is added.
        hash = (hash * 31) + (0 * 31); // labFacility is always null
        hash = (hash * 31) + this.copyToProviders.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // Uses the field names as labels and prints null fields as "null". It always emits
        // labFacility=null, and the list fields render through their own toString.
        return "LabOrder(orderId=" + this.orderId + ", orderType=" + this.orderType + ", patient=" + this.patient + 
               ", patientDisplayName=" + this.patientDisplayName + ", provider=" + this.provider + 
               ", providerDisplayName=" + this.providerDisplayName + ", orderStatus=" + this.orderStatus + 
               ", orderPriority=" + this.orderPriority + ", orderInstructions=" + this.orderInstructions + 
               ", diagnosisCodes=" + this.diagnosisCodes + ", indication=" + this.indication + 
               ", orderCreatedAt=" + this.orderCreatedAt + ", tests=" + this.tests + 
               ", specimenType=" + this.specimenType + ", fasting=" + this.fasting + 
               ", fastingHours=" + this.fastingHours + ", frequency=" + this.frequency + 
               ", collectionDate=" + this.collectionDate + ", collectionTime=" + this.collectionTime + 
               ", futureOrders=" + this.futureOrders + ", standingOrderEndDate=" + this.standingOrderEndDate + 
               ", abnRequired=" + this.abnRequired + ", abnReason=" + this.abnReason + 
               ", labFacility=null, copyToProviders=" + this.copyToProviders + ")";
    }
}
