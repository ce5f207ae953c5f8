/*
 * Immutable snapshot of an imaging order form, from patient and provider through exam details to
 * prior authorization state. Changes are made by building a new instance through copy$default,
 * which keeps the patient and provider fields and can replace any of the rest. equals, hashCode
 * and toString cover all nineteen fields in constructor order.
 */
package com.torsario.parsai.orders;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ImagingOrderState {
    public final String bodyPart;
    public final Laterality laterality;
    public final String indication;
    public final String patient;
    public final String patientName;
    /**
     * Filled from the providerId argument. copy$default always carries it over unchanged.
     */
    public final String provider;
    public final String providerName;
    public final ImagingModality modality;
    public final OrderPriority priority;
    public final boolean contrast;
    public final String contrastType;
    public final PregnancyStatus pregnancyStatus;
    public final TransportMode transportMode;
    public final List<DiagnosisCode> diagnoses;
    public final List<String> availableBodyParts;
    /**
     * A nullable boxed value. equals compares it with Double.equals, so NaN equals NaN and 0.0
     * differs from -0.0.
     */
    public final Double creatinine;
    public final PriorAuthStatus priorAuthStatus;
    public final boolean priorAuthRequired;
    public final boolean checkingPriorAuth;

    // each set bit of defaults replaces the matching argument with its default value
    public ImagingOrderState(String patient, String patientName, String providerId, String providerName, int defaults) {
        // Only bits 1, 2, 4, 8, 32, 64, 128, 4096, 8192 and 16384 are read. A set bit fills its
        // slot with "", an empty list, ROUTINE or AMBULATORY. A clear bit passes the given patient
        // or provider value, or null for the other slots. Modality, laterality, contrast type,
        // pregnancy status, creatinine and prior-auth status always start null, and the three
        // flags start false. For example, defaults = 28896 (32+64+128+4096+8192+16384) keeps all
        // four given strings and sets an empty body part, empty lists, ROUTINE, AMBULATORY and an
        // empty indication.
        this((defaults & 1) != 0 ? "" : patient, (defaults & 2) != 0 ? "" : patientName, (defaults & 4) != 0 ? "" : providerId, (defaults & 8) != 0 ? "" : providerName, null, (defaults & 32) != 0 ? "" : null, (defaults & 64) != 0 ? EmptyList.INSTANCE : null, (defaults & 128) != 0 ? OrderPriority.ROUTINE : null, null, false, null, null, (defaults & 4096) != 0 ? TransportMode.AMBULATORY : null, (defaults & 8192) != 0 ? "" : null, (defaults & 16384) != 0 ? EmptyList.INSTANCE : null, null, false, false, null);
    }

    /**
     * Stores each argument as given, with no checks. The lists are kept by reference, so a list
     * later changed by its owner changes this state too.
     */
    public ImagingOrderState(String patient, String patientName, String providerId, String providerName, ImagingModality modality, String bodyPart, List availableBodyParts, OrderPriority priority, Laterality laterality, boolean contrast, String contrastType, PregnancyStatus pregnancyStatus, TransportMode transportMode, String indication, List diagnoses, Double creatinine, boolean checkingPriorAuth, boolean priorAuthRequired, PriorAuthStatus priorAuthStatus) {
        this.patient = patient;
        this.patientName = patientName;
        this.provider = providerId;
        this.providerName = providerName;
        this.modality = modality;
        this.bodyPart = bodyPart;
        this.availableBodyParts = availableBodyParts;
        this.priority = priority;
        this.laterality = laterality;
        this.contrast = contrast;
        this.contrastType = contrastType;
        this.pregnancyStatus = pregnancyStatus;
        this.transportMode = transportMode;
        this.indication = indication;
        this.diagnoses = diagnoses;
        this.creatinine = creatinine;
        this.checkingPriorAuth = checkingPriorAuth;
        this.priorAuthRequired = priorAuthRequired;
        this.priorAuthStatus = priorAuthStatus;
    }

    /**
     * A set bit keeps the existing value and a clear bit takes the argument. Bits 16 through
     * 262144 cover modality through priorAuthStatus, while patient, patientName, provider and
     * providerName are always carried over. For example, i = 524240, which is every one of those
     * bits except 32, replaces only bodyPart with str.
     */
    public static ImagingOrderState copy$default(ImagingOrderState cptCode, ImagingModality imagingModality, String str, List list, OrderPriority orderPriority, Laterality laterality, boolean z, String str2, PregnancyStatus pregnancyStatus, TransportMode transportMode, String str3, List list2, Double d, boolean z2, boolean z3, PriorAuthStatus priorAuthStatus, int i) {
        String str4 = cptCode.patient;
        String str5 = cptCode.patientName;
        String str6 = cptCode.provider;
        String str7 = cptCode.providerName;
        ImagingModality imagingModality2 = (i & 16) != 0 ? cptCode.modality : imagingModality;
        String str8 = (i & 32) != 0 ? cptCode.bodyPart : str;
        List list3 = (i & 64) != 0 ? cptCode.availableBodyParts : list;
        OrderPriority orderPriority2 = (i & 128) != 0 ? cptCode.priority : orderPriority;
        Laterality laterality2 = (i & 256) != 0 ? cptCode.laterality : laterality;
        boolean z4 = (i & 512) != 0 ? cptCode.contrast : z;
        String str9 = (i & 1024) != 0 ? cptCode.contrastType : str2;
        PregnancyStatus pregnancyStatus2 = (i & 2048) != 0 ? cptCode.pregnancyStatus : pregnancyStatus;
        TransportMode transportMode2 = (i & 4096) != 0 ? cptCode.transportMode : transportMode;
        String str10 = (i & 8192) != 0 ? cptCode.indication : str3;
        List list4 = (i & 16384) != 0 ? cptCode.diagnoses : list2;
        Double d2 = (32768 & i) != 0 ? cptCode.creatinine : d;
        boolean z5 = (65536 & i) != 0 ? cptCode.checkingPriorAuth : z2;
        boolean z6 = (131072 & i) != 0 ? cptCode.priorAuthRequired : z3;
        PriorAuthStatus priorAuthStatus2 = (i & 262144) != 0 ? cptCode.priorAuthStatus : priorAuthStatus;
        cptCode.getClass();
        return new ImagingOrderState(str4, str5, str6, str7, imagingModality2, str8, list3, orderPriority2, laterality2, z4, str9, pregnancyStatus2, transportMode2, str10, list4, d2, z5, z6, priorAuthStatus2);
    }

    /**
     * Fields are compared in constructor order, and the first mismatch returns false. Enums are
     * compared by identity, and strings, lists and creatinine by null-safe equals, so two lists
     * with equal elements in the same order count as equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagingOrderState)) {
            return false;
        }
        ImagingOrderState cptCode = (ImagingOrderState) obj;
        if (!Intrinsics.areEqual(this.patient, cptCode.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, cptCode.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, cptCode.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerName, cptCode.providerName)) {
            return false;
        }
        if (this.modality != cptCode.modality) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyPart, cptCode.bodyPart)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableBodyParts, cptCode.availableBodyParts)) {
            return false;
        }
        if (this.priority != cptCode.priority) {
            return false;
        }
        if (this.laterality != cptCode.laterality) {
            return false;
        }
        if (this.contrast != cptCode.contrast) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contrastType, cptCode.contrastType)) {
            return false;
        }
        if (this.pregnancyStatus != cptCode.pregnancyStatus) {
            return false;
        }
        if (this.transportMode != cptCode.transportMode) {
            return false;
        }
        if (!Intrinsics.areEqual(this.indication, cptCode.indication)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnoses, cptCode.diagnoses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creatinine, cptCode.creatinine)) {
            return false;
        }
        if (this.checkingPriorAuth != cptCode.checkingPriorAuth) {
            return false;
        }
        if (this.priorAuthRequired != cptCode.priorAuthRequired) {
            return false;
        }
        return this.priorAuthStatus == cptCode.priorAuthStatus;
    }

    /**
     * Folds each field into a running total multiplied by 31, in constructor order. A null
     * modality, laterality, contrastType, pregnancyStatus, creatinine or priorAuthStatus
     * contributes 0. The four patient and provider strings, bodyPart, availableBodyParts,
     * priority, transportMode, indication and diagnoses are dereferenced directly, so they must be
     * non-null.
     */
    public final int hashCode() {
        ImagingModality imagingModality = this.modality;
        int iH = (this.providerName.hashCode() + (this.provider.hashCode() + (this.patientName.hashCode() + this.patient.hashCode() * 31) * 31) * 31) * 31 + (imagingModality == null ? 0 : imagingModality.hashCode());
        int iHashCode = (this.priority.hashCode() + (this.availableBodyParts.hashCode() + (this.bodyPart.hashCode() + iH * 31) * 31) * 31) * 31;
        Laterality laterality = this.laterality;
        int iHashCode2 = (iHashCode + (laterality == null ? 0 : laterality.hashCode())) * 31;
        int iJ = (Boolean.hashCode(this.contrast) + iHashCode2) * 31;
        String str = this.contrastType;
        int hashCode = (iJ + (str == null ? 0 : str.hashCode())) * 31;
        PregnancyStatus pregnancyStatus = this.pregnancyStatus;
        int iHashCode3 = (this.transportMode.hashCode() + ((hashCode + (pregnancyStatus == null ? 0 : pregnancyStatus.hashCode())) * 31)) * 31;
        Double d = this.creatinine;
        int iHashCode4 = ((this.diagnoses.hashCode() + (this.indication.hashCode() + iHashCode3) * 31) * 31 + (d == null ? 0 : d.hashCode())) * 31;
        int iJ2 = (Boolean.hashCode(this.priorAuthRequired) + (Boolean.hashCode(this.checkingPriorAuth) + iHashCode4) * 31) * 31;
        PriorAuthStatus priorAuthStatus = this.priorAuthStatus;
        return iJ2 + (priorAuthStatus == null ? 0 : priorAuthStatus.hashCode());
    }

    /**
     * Labels follow the field names, so the provider id prints as provider=.
     */
    public final String toString() {
        return "ImagingOrderState(patient=" + this.patient + ", patientName=" + this.patientName + ", provider=" + this.provider + ", providerName=" + this.providerName + ", modality=" + this.modality + ", bodyPart=" + this.bodyPart + ", availableBodyParts=" + this.availableBodyParts + ", priority=" + this.priority + ", laterality=" + this.laterality + ", contrast=" + this.contrast + ", contrastType=" + this.contrastType + ", pregnancyStatus=" + this.pregnancyStatus + ", transportMode=" + this.transportMode + ", indication=" + this.indication + ", diagnoses=" + this.diagnoses + ", creatinine=" + this.creatinine + ", checkingPriorAuth=" + this.checkingPriorAuth + ", priorAuthRequired=" + this.priorAuthRequired + ", priorAuthStatus=" + this.priorAuthStatus + ")";
    }
}
