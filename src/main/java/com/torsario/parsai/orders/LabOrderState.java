/*
 * Immutable snapshot of a lab order being composed: patient and provider identity, chosen tests,
 * priority, specimen, fasting, frequency, collection date, instructions and diagnoses. New values
 * come from copy, which takes an existing state and a bit mask saying which fields to keep, rather
 * than from mutation. The short constructor fills chosen fields with defaults by bit mask before
 * delegating to the full constructor.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class LabOrderState {
    public final String patientId;
    public final String patientName;
    public final String providerId;
    public final String providerName;
    public final List<LabTest> selectedTests;
    public final OrderPriority priority;
    public final LabSpecimenType specimenType;
    public final boolean fasting;
    public final LabFrequency frequency;
    public final LocalDate collectionDate;
    public final String instructions;
    public final List<DiagnosisCode> diagnoses;

    /**
     * Each set bit replaces one field with a default: 1, 2, 4 and 8 give empty identity strings,
     * 16 and 2048 give empty lists, 32 gives ROUTINE, 64 BLOOD, 256 ONE_TIME and 1024 an empty
     * instruction string. A clear bit passes the argument through for the four identity fields but
     * gives null for the rest. fasting is always false and collectionDate always null, whatever
     * the mask. Example: mask 4080 keeps the four given strings and defaults everything else.
     */
    public LabOrderState(String patientId, String patientName, String providerId, String providerName, int defaultMask) {
        this(((defaultMask & 1) != 0) ? "" : patientId,
                ((defaultMask & 2) != 0) ? "" : patientName,
                ((defaultMask & 4) != 0) ? "" : providerId,
                ((defaultMask & 8) != 0) ? "" : providerName,
                ((defaultMask & 16) != 0) ? EmptyList.INSTANCE : null,
                ((defaultMask & 32) != 0) ? OrderPriority.ROUTINE : null,
                ((defaultMask & 64) != 0) ? LabSpecimenType.BLOOD : null,
                false,
                ((defaultMask & 256) != 0) ? LabFrequency.ONE_TIME : null,
                null,
                ((defaultMask & 1024) != 0) ? "" : null,
                ((defaultMask & 2048) != 0) ? EmptyList.INSTANCE : null);
    }

    /**
     * Stores all arguments by reference without checks, and the lists are not copied.
     */
    public LabOrderState(String patientId, String patientName, String providerId, String providerName, List selectedTests, OrderPriority priority, LabSpecimenType specimenType, boolean fasting, LabFrequency frequency, LocalDate collectionDate, String instructions, List diagnoses) {
        this.patientId = patientId;
        this.patientName = patientName;
        this.providerId = providerId;
        this.providerName = providerName;
        this.selectedTests = selectedTests;
        this.priority = priority;
        this.specimenType = specimenType;
        this.fasting = fasting;
        this.frequency = frequency;
        this.collectionDate = collectionDate;
        this.instructions = instructions;
        this.diagnoses = diagnoses;
    }

    /**
     * For each field, a set bit keeps the value from instance and a clear bit takes the matching
     * argument. It uses the short constructor's bit positions plus 128 for fasting and 512 for
     * collectionDate. Example: mask 4079, which is 4095 with bit 16 cleared, returns a copy whose
     * only change is selectedTests.
     */
    public static LabOrderState copy(LabOrderState instance, ArrayList selectedTests, OrderPriority priority, LabSpecimenType specimenType, boolean fasting, LabFrequency frequency, LocalDate collectionDate, String instructions, List diagnoses, int defaultMask) {
        String patientId = ((defaultMask & 1) != 0) ? instance.patientId : null;
        String patientName = ((defaultMask & 2) != 0) ? instance.patientName : null;
        String providerId = ((defaultMask & 4) != 0) ? instance.providerId : null;
        String providerName = ((defaultMask & 8) != 0) ? instance.providerName : null;
        List selectedTestsOut = ((defaultMask & 16) != 0) ? instance.selectedTests : selectedTests;
        OrderPriority priorityOut = ((defaultMask & 32) != 0) ? instance.priority : priority;
        LabSpecimenType specimenTypeOut = ((defaultMask & 64) != 0) ? instance.specimenType : specimenType;
        boolean fastingOut = ((defaultMask & 128) != 0) ? instance.fasting : fasting;
        LabFrequency frequencyOut = ((defaultMask & 256) != 0) ? instance.frequency : frequency;
        LocalDate collectionDateOut = ((defaultMask & 512) != 0) ? instance.collectionDate : collectionDate;
        String instructionsOut = ((defaultMask & 1024) != 0) ? instance.instructions : instructions;
        List diagnosesOut = ((defaultMask & 2048) != 0) ? instance.diagnoses : diagnoses;
        return new LabOrderState(patientId, patientName, providerId, providerName, selectedTestsOut, priorityOut, specimenTypeOut, fastingOut, frequencyOut, collectionDateOut, instructionsOut, diagnosesOut);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // The pattern match rejects null and other types. All twelve fields must then match, with
        // reference fields compared null-safely through Intrinsics.areEqual.
        if (!(obj instanceof LabOrderState other)) return false;

        if (!Intrinsics.areEqual(this.patientId, other.patientId)) return false;
        if (!Intrinsics.areEqual(this.patientName, other.patientName)) return false;
        if (!Intrinsics.areEqual(this.providerId, other.providerId)) return false;
        if (!Intrinsics.areEqual(this.providerName, other.providerName)) return false;
        if (!Intrinsics.areEqual(this.selectedTests, other.selectedTests)) return false;
        if (this.priority != other.priority) return false;
        if (this.specimenType != other.specimenType) return false;
        if (this.fasting != other.fasting) return false;
        if (this.frequency != other.frequency) return false;
        if (!Intrinsics.areEqual(this.collectionDate, other.collectionDate)) return false;
        if (!Intrinsics.areEqual(this.instructions, other.instructions)) return false;
        if (!Intrinsics.areEqual(this.diagnoses, other.diagnoses)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Same multiply-by-31 fold as the order records, in declaration order. Only collectionDate
        // is null-checked, so every other field must be non-null or hashCode throws
        // NullPointerException. A state from the short constructor meets that only with bits 16,
        // 32, 64, 256, 1024 and 2048 set.
        int hash = this.patientId.hashCode();
        hash = (hash * 31) + this.patientName.hashCode();
        hash = (hash * 31) + this.providerId.hashCode();
        hash = (hash * 31) + this.providerName.hashCode();
        hash = (hash * 31) + this.selectedTests.hashCode();
        hash = (hash * 31) + this.priority.hashCode();
        hash = (hash * 31) + this.specimenType.hashCode();
        hash = (hash * 31) + (this.fasting ? 1231 : 1237);
        hash = (hash * 31) + this.frequency.hashCode();
        
        int collectionDateHash = (this.collectionDate == null) ? 0 : this.collectionDate.hashCode();
        hash = (hash * 31) + collectionDateHash;
        
        hash = (hash * 31) + this.instructions.hashCode();
        hash = (hash * 31) + this.diagnoses.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        // Labels patientId as "patient" and providerId as "provider", so those text keys differ
        // from the field names.
        return "LabOrderState(patient=" + this.patientId + ", patientName=" + this.patientName + ", provider=" + 
               this.providerId + ", providerName=" + this.providerName + ", selectedTests=" + this.selectedTests + 
               ", priority=" + this.priority + ", specimenType=" + this.specimenType + ", fasting=" + this.fasting + 
               ", frequency=" + this.frequency + ", collectionDate=" + this.collectionDate + ", instructions=" + 
               this.instructions + ", diagnoses=" + this.diagnoses + ")";
    }
}
