/*
 * Immutable record of a quality-measure care gap for one patient, with its due and last-performed
 * dates, status, priority and suggested orders. The constructor takes a bit mask that picks
 * defaults for several fields. CDSEngine.toCareGapAlert reads the patient id, priority, measure
 * name, due date and suggested orders to build an alert.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.List;
import java.util.UUID;

import kotlin.collections.EmptyList;

/**
 * Quality measure-based care gap.
 */
public final class CareGap {
    public final String id;
    public final String patientId;
    public final String patientName;
    public final QualityMeasure measure;
    public final LocalDate dueDate;
    public final LocalDate lastPerformed;
    public final CareGapStatus status;
    public final CareGapPriority priority;
    public final List<SuggestedOrder> suggestedOrders;
    /**
     * Never set from an argument: it is either an empty list or null, depending on bit 0x200.
     */
    public final List exclusionCriteria;

    /**
     * Each set mask bit replaces an argument: 1 gives a random UUID id, 4 a null patientName, 0x20
     * a null lastPerformed, 0x40 status OPEN, 0x80 priority ROUTINE, 0x100 an empty
     * suggestedOrders list and 0x200 an empty exclusion list. For example, mask 0x341 yields a
     * fresh id, OPEN status, no orders and an empty exclusion list, while the name, lastPerformed
     * and priority come from the arguments.
     */
    public CareGap(String patientId, String patientName, QualityMeasure measure, LocalDate dueDate,
            LocalDate lastPerformed, CareGapStatus status, CareGapPriority priority,
            List<SuggestedOrder> suggestedOrders, int mask) {
        // With bit 1, every gap gets its own UUID, so two such gaps are never equal even with
        // identical data. Without it, the id is null and equality rests on the other fields.
        String resolvedId = (mask & 1) != 0 ? UUID.randomUUID().toString() : null;
        CareGapStatus resolvedStatus = (mask & 0x40) != 0 ? CareGapStatus.OPEN : status;
        CareGapPriority resolvedPriority = (mask & 0x80) != 0 ? CareGapPriority.ROUTINE : priority;
        List resolvedOrders = (mask & 0x100) != 0 ? EmptyList.INSTANCE : suggestedOrders;
        EmptyList resolvedExclusions = (mask & 0x200) != 0 ? EmptyList.INSTANCE : null;
        // These two work the opposite way to the other defaults: a set bit discards the argument
        // in favour of null.
        String resolvedPatientName = (mask & 4) != 0 ? null : patientName;
        LocalDate resolvedLastPerformed = (mask & 0x20) != 0 ? null : lastPerformed;
        this.id = resolvedId;
        this.patientId = patientId;
        this.patientName = resolvedPatientName;
        this.measure = measure;
        this.dueDate = dueDate;
        this.lastPerformed = resolvedLastPerformed;
        this.status = resolvedStatus;
        this.priority = resolvedPriority;
        this.suggestedOrders = resolvedOrders;
        this.exclusionCriteria = resolvedExclusions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CareGap)) return false;
        CareGap that = (CareGap) o;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (!Intrinsics.areEqual(patientId, that.patientId)) return false;
        if (!Intrinsics.areEqual(patientName, that.patientName)) return false;
        if (!Intrinsics.areEqual(measure, that.measure)) return false;
        if (!Intrinsics.areEqual(dueDate, that.dueDate)) return false;
        if (!Intrinsics.areEqual(lastPerformed, that.lastPerformed)) return false;
        // status and priority are compared by identity, as enum constants.
        if (status != that.status) return false;
        if (priority != that.priority) return false;
        if (!Intrinsics.areEqual(suggestedOrders, that.suggestedOrders)) return false;
        if (!Intrinsics.areEqual(exclusionCriteria, that.exclusionCriteria)) return false;
        return true;
    }

    /**
     * patientId, measure, dueDate, status, priority and suggestedOrders are hashed unchecked.
     * A gap built without bits 1 and 0x200 hashes its null id and exclusions as 0. Only id,
     * patientName, lastPerformed and exclusionCriteria may be null.
     */
    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + patientId.hashCode();
        result = 31 * result + (patientName != null ? patientName.hashCode() : 0);
        result = 31 * result + measure.hashCode();
        result = 31 * result + dueDate.hashCode();
        result = 31 * result + (lastPerformed != null ? lastPerformed.hashCode() : 0);
        result = 31 * result + status.hashCode();
        result = 31 * result + priority.hashCode();
        result = 31 * result + suggestedOrders.hashCode();
        result = 31 * result + (exclusionCriteria != null ? exclusionCriteria.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("CareGap(id=").append(id).append(", patientId=").append(patientId).append(", patientName=").append(patientName).append(", measure=").append(measure).append(", dueDate=").append(dueDate).append(", lastPerformed=").append(lastPerformed).append(", status=").append(status).append(", priority=").append(priority).append(", suggestedOrders=").append(suggestedOrders).append(", exclusionCriteria=").append(exclusionCriteria).append(")").toString();
    }

}
