/*
 * Holds one set of bedside vital-sign readings, each optional, stamped with the moment the object
 * was created. The constructor takes the eight readings and sets recordedAt itself from the system
 * clock, so callers cannot choose the timestamp. equals and hashCode include recordedAt, so two
 * objects with identical readings made at different instants are not equal.
 */
package com.torsario.parsai.bcma;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDateTime;

public final class VitalSigns {
    /**
     * Readings use boxed types and may be null. No range checks are applied, so values are stored
     * exactly as passed.
     */
    public final Integer bloodPressureDiastolic;
    public final Integer bloodPressureSystolic;
    public final Integer glucoseLevel;
    public final Integer heartRate;
    public final Integer oxygenSaturation;
    public final Integer painLevel;
    public final LocalDateTime recordedAt;
    public final Integer respiratoryRate;
    public final Double temperature;

    public VitalSigns(Integer bloodPressureSystolic, Integer bloodPressureDiastolic, Integer heartRate, Integer respiratoryRate, Double temperature, Integer oxygenSaturation, Integer painLevel, Integer glucoseLevel) {
        // The time is read before the fields are assigned, using LocalDateTime.now() in the system
        // default time zone.
        LocalDateTime now = LocalDateTime.now();
        this.bloodPressureSystolic = bloodPressureSystolic;
        this.bloodPressureDiastolic = bloodPressureDiastolic;
        this.heartRate = heartRate;
        this.respiratoryRate = respiratoryRate;
        this.temperature = temperature;
        this.oxygenSaturation = oxygenSaturation;
        this.painLevel = painLevel;
        this.glucoseLevel = glucoseLevel;
        this.recordedAt = now;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VitalSigns)) {
            return false;
        }
        VitalSigns vitalSigns = (VitalSigns) other;
        // Intrinsics.areEqual treats two nulls as equal, so a missing reading matches only another
        // missing reading. temperature is compared with Double.equals.
        return Intrinsics.areEqual(this.bloodPressureSystolic, vitalSigns.bloodPressureSystolic) && Intrinsics.areEqual(this.bloodPressureDiastolic, vitalSigns.bloodPressureDiastolic) && Intrinsics.areEqual(this.heartRate, vitalSigns.heartRate) && Intrinsics.areEqual(this.respiratoryRate, vitalSigns.respiratoryRate) && Intrinsics.areEqual(this.temperature, vitalSigns.temperature) && Intrinsics.areEqual(this.oxygenSaturation, vitalSigns.oxygenSaturation) && Intrinsics.areEqual(this.painLevel, vitalSigns.painLevel) && Intrinsics.areEqual(this.glucoseLevel, vitalSigns.glucoseLevel) && Intrinsics.areEqual(this.recordedAt, vitalSigns.recordedAt);
    }

    public final int hashCode() {
        Integer systolic = this.bloodPressureSystolic;
        // Each nullable reading adds 0 when null before the multiply by 31. For example, with only
        // heartRate 72 set, the value is still 0 through the first two steps, becomes 72 when
        // heartRate is added, and is multiplied by 31 to 2232 for the next field.
        int result = (systolic == null ? 0 : systolic.hashCode()) * 31;
        Integer diastolic = this.bloodPressureDiastolic;
        int result2 = (result + (diastolic == null ? 0 : diastolic.hashCode())) * 31;
        Integer heartRate = this.heartRate;
        int result3 = (result2 + (heartRate == null ? 0 : heartRate.hashCode())) * 31;
        Integer respiratoryRate = this.respiratoryRate;
        int result4 = (result3 + (respiratoryRate == null ? 0 : respiratoryRate.hashCode())) * 31;
        Double temperature = this.temperature;
        int result5 = (result4 + (temperature == null ? 0 : temperature.hashCode())) * 31;
        Integer oxygenSaturation = this.oxygenSaturation;
        int result6 = (result5 + (oxygenSaturation == null ? 0 : oxygenSaturation.hashCode())) * 31;
        Integer painLevel = this.painLevel;
        int result7 = (result6 + (painLevel == null ? 0 : painLevel.hashCode())) * 31;
        Integer glucoseLevel = this.glucoseLevel;
        // recordedAt is set by the constructor on every instance, so it is hashed without a null
        // guard.
        return ((result7 + (glucoseLevel != null ? glucoseLevel.hashCode() : 0)) * 31) + this.recordedAt.hashCode();
    }

    public final String toString() {
        return "VitalSigns(bloodPressureSystolic=" + this.bloodPressureSystolic + ", bloodPressureDiastolic=" + this.bloodPressureDiastolic + ", heartRate=" + this.heartRate + ", respiratoryRate=" + this.respiratoryRate + ", temperature=" + this.temperature + ", oxygenSaturation=" + this.oxygenSaturation + ", painLevel=" + this.painLevel + ", glucoseLevel=" + this.glucoseLevel + ", recordedAt=" + this.recordedAt + ")";
    }
}
