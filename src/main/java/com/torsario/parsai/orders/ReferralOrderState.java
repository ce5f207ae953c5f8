/*
 * Immutable state for a referral order: patient and provider identifiers with display names, a
 * specialty, the providers on offer and the one picked, urgency, free-text question and history, a
 * FollowUpExpectation, diagnosis codes and two yes/no needs. A new state is made with the static
 * copy method, which merges an existing instance with replacement values chosen by a bit mask.
 * equals, hashCode and toString cover all fourteen fields. hashCode expects every field except
 * selectedProvider to be non-null, so a mask that leaves any other field null produces an instance
 * that cannot be hashed.
 */
package com.torsario.parsai.orders;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ReferralOrderState {
    public final String patient;
    public final String patientName;
    public final String provider;
    public final String providerName;
    public final String specialty;
    public final List<ReferralProvider> availableProviders;
    /**
     * The only reference field that hashCode treats as nullable; the five-argument constructor
     * always sets it to null.
     */
    public final ReferralProvider selectedProvider;
    public final ReferralUrgency urgency;
    public final String clinicalQuestion;
    public final String relevantHistory;
    public final FollowUpExpectation followUpExpectation;
    public final List<DiagnosisCode> diagnoses;
    /**
     * Both flags start false from the five-argument constructor.
     */
    public final boolean interpreterNeeded;
    public final boolean transportationNeeded;

    // Bits of i select which arguments fall back to their defaults
    public ReferralOrderState(String patient, String patientName, String provider, String providerName, int i) {
        // Bit values 1, 2, 4 and 8 pick "" over the passed string. For higher bits, a clear bit
        // yields null because those fields have no argument; bit 64 is never tested, so
        // selectedProvider is always null. For example i = 4016 (16+32+128+256+512+1024+2048)
        // keeps the four strings and gives "" texts, empty lists, ROUTINE and RETURN_WITH_RESULTS.
        // With i = 0, every field after providerName is null, so hashCode throws.
        this((i & 1) != 0 ? "" : patient, (i & 2) != 0 ? "" : patientName, (i & 4) != 0 ? "" : provider, (i & 8) != 0 ? "" : providerName, (i & 16) != 0 ? "" : null, (i & 32) != 0 ? EmptyList.INSTANCE : null, null, (i & 128) != 0 ? ReferralUrgency.ROUTINE : null, (i & 256) != 0 ? "" : null, (i & 512) != 0 ? "" : null, (i & 1024) != 0 ? FollowUpExpectation.RETURN_WITH_RESULTS : null, (i & 2048) != 0 ? EmptyList.INSTANCE : null, false, false);
    }

    /**
     * Stores each argument as given, with lists kept by reference and no null checks.
     */
    public ReferralOrderState(String str, String str2, String str3, String str4, String str5, List list, ReferralProvider referralProvider, ReferralUrgency referralUrgency, String str6, String str7, FollowUpExpectation followUpExpectation, List list2, boolean z, boolean z2) {
        this.patient = str;
        this.patientName = str2;
        this.provider = str3;
        this.providerName = str4;
        this.specialty = str5;
        this.availableProviders = list;
        this.selectedProvider = referralProvider;
        this.urgency = referralUrgency;
        this.clinicalQuestion = str6;
        this.relevantHistory = str7;
        this.followUpExpectation = followUpExpectation;
        this.diagnoses = list2;
        this.interpreterNeeded = z;
        this.transportationNeeded = z2;
    }

    // Bits of i select which fields are taken over from referralOrderState
    public static ReferralOrderState copy(ReferralOrderState referralOrderState, String str, List list, ReferralProvider referralProvider, ReferralUrgency referralUrgency, String str2, String str3, FollowUpExpectation followUpExpectation, List list2, boolean z, boolean z2, int i) {
        // A set bit keeps the old value and a clear bit takes the argument. Bit values 1, 2, 4 and
        // 8 have no argument, so clearing any of them sets patient, patientName, provider or
        // providerName to null. Changing only urgency therefore needs i = 16383 - 128 = 16255,
        // with all fourteen bits set except 128. The boolean arguments count only when bit 4096 or
        // 8192 is clear.
        return new ReferralOrderState((i & 1) != 0 ? referralOrderState.patient : null, (i & 2) != 0 ? referralOrderState.patientName : null, (i & 4) != 0 ? referralOrderState.provider : null, (i & 8) != 0 ? referralOrderState.providerName : null, (i & 16) != 0 ? referralOrderState.specialty : str, (i & 32) != 0 ? referralOrderState.availableProviders : list, (i & 64) != 0 ? referralOrderState.selectedProvider : referralProvider, (i & 128) != 0 ? referralOrderState.urgency : referralUrgency, (i & 256) != 0 ? referralOrderState.clinicalQuestion : str2, (i & 512) != 0 ? referralOrderState.relevantHistory : str3, (i & 1024) != 0 ? referralOrderState.followUpExpectation : followUpExpectation, (i & 2048) != 0 ? referralOrderState.diagnoses : list2, (i & 4096) != 0 ? referralOrderState.interpreterNeeded : z, (i & 8192) != 0 ? referralOrderState.transportationNeeded : z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralOrderState)) {
            return false;
        }

        ReferralOrderState referralOrderState = (ReferralOrderState) obj;

        if (!Intrinsics.areEqual(this.patient, referralOrderState.patient)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.patientName, referralOrderState.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.provider, referralOrderState.provider)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.providerName, referralOrderState.providerName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialty, referralOrderState.specialty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availableProviders, referralOrderState.availableProviders)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedProvider, referralOrderState.selectedProvider)) {
            return false;
        }
        // urgency and followUpExpectation are enums compared by identity; the other references go
        // through the null-tolerant Intrinsics.areEqual.
        if (this.urgency != referralOrderState.urgency) {
            return false;
        }
        if (!Intrinsics.areEqual(this.clinicalQuestion, referralOrderState.clinicalQuestion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relevantHistory, referralOrderState.relevantHistory)) {
            return false;
        }
        if (this.followUpExpectation != referralOrderState.followUpExpectation) {
            return false;
        }
        if (!Intrinsics.areEqual(this.diagnoses, referralOrderState.diagnoses)) {
            return false;
        }
        if (this.interpreterNeeded != referralOrderState.interpreterNeeded) {
            return false;
        }
        return this.transportationNeeded == referralOrderState.transportationNeeded;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order and adds 0 for a null
        // selectedProvider; every other field is dereferenced and must be non-null.
        int j = (Boolean.hashCode(this.interpreterNeeded) + (this.diagnoses.hashCode() + (this.followUpExpectation.hashCode() + (this.relevantHistory.hashCode() + (this.clinicalQuestion.hashCode() + (this.urgency.hashCode() + (((this.availableProviders.hashCode() + (this.specialty.hashCode() + (this.providerName.hashCode() + (this.provider.hashCode() + (this.patientName.hashCode() + this.patient.hashCode() * 31) * 31) * 31) * 31) * 31) * 31 + (this.selectedProvider == null ? 0 : this.selectedProvider.hashCode())) * 31)) * 31) * 31) * 31) * 31) * 31) * 31;
        return Boolean.hashCode(this.transportationNeeded) + j;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReferralOrderState(patient=");
        sb.append(this.patient);
        sb.append(", patientName=");
        sb.append(this.patientName);
        sb.append(", provider=");
        sb.append(this.provider);
        sb.append(", providerName=");
        sb.append(this.providerName);
        sb.append(", specialty=");
        sb.append(this.specialty);
        sb.append(", availableProviders=");
        sb.append(this.availableProviders);
        sb.append(", selectedProvider=");
        sb.append(this.selectedProvider);
        sb.append(", urgency=");
        sb.append(this.urgency);
        sb.append(", clinicalQuestion=");
        sb.append(this.clinicalQuestion);
        sb.append(", relevantHistory=");
        sb.append(this.relevantHistory);
        sb.append(", followUpExpectation=");
        sb.append(this.followUpExpectation);
        sb.append(", diagnoses=");
        sb.append(this.diagnoses);
        sb.append(", interpreterNeeded=");
        sb.append(this.interpreterNeeded);
        sb.append(", transportationNeeded=");
        return sb.append(this.transportationNeeded).append(")").toString();
    }
}
