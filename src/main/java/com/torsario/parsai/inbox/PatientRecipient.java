/*
 * Immutable patient record used as a message recipient. It carries patientId, patientName, mrn and
 * dob, a portal-access flag, and optional contact and primary-provider details. The constructor
 * fills only the first four strings and the flag, and stores null in the other five reference
 * fields. equals, hashCode and toString all process the ten fields in declaration order, so equal
 * patients hash alike.
 */
package com.torsario.parsai.inbox;

import kotlin.jvm.internal.Intrinsics;

public final class PatientRecipient {
    public final java.lang.String patientId;
    public final java.lang.String patientName;
    public final java.lang.String mrn;
    public final java.lang.String dob;
    public final java.lang.String email;
    public final java.lang.String phone;
    /**
     * hasPortalAccess is the only field besides the four identity strings that the constructor
     * takes from its caller.
     */
    public final boolean hasPortalAccess;
    public final java.lang.String photoUrl;
    public final java.lang.String primaryProviderId;
    public final java.lang.String primaryProviderName;
    
    public PatientRecipient(java.lang.String patientId, java.lang.String patientName,
    java.lang.String mrn, java.lang.String dob, boolean hasPortalAccess) {
        super();
        this.patientId = patientId;
        this.patientName = patientName;
        this.mrn = mrn;
        this.dob = dob;
        // email, phone, photoUrl and both primary-provider fields have no constructor argument and
        // start as null.
        this.email = null;
        this.phone = null;
        this.hasPortalAccess = hasPortalAccess;
        this.photoUrl = null;
        this.primaryProviderId = null;
        this.primaryProviderName = null;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PatientRecipient)) {
            return false;
        }
        // Every field must match for equality, so two records with the same patientId but a
        // different patientName are unequal.
        PatientRecipient that = (PatientRecipient) other;
        if (!Intrinsics.areEqual(patientId, that.patientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientName, that.patientName)) {
            return false;
        }
        if (!Intrinsics.areEqual(mrn, that.mrn)) {
            return false;
        }
        if (!Intrinsics.areEqual(dob, that.dob)) {
            return false;
        }
        if (!Intrinsics.areEqual(email, that.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(phone, that.phone)) {
            return false;
        }
        if (hasPortalAccess != that.hasPortalAccess) {
            return false;
        }
        if (!Intrinsics.areEqual(photoUrl, that.photoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(primaryProviderId, that.primaryProviderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(primaryProviderName, that.primaryProviderName)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // patientId, patientName and mrn are dereferenced directly and must be non-null for
        // hashCode. dob and every later reference field add 0 when null.
        int result = patientId.hashCode() * 31;
        result = (patientName.hashCode() + result) * 31;
        result = (mrn.hashCode() + result) * 31;
        result = (result + (dob == null ? 0 : dob.hashCode())) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (phone == null ? 0 : phone.hashCode())) * 31;
        // Boolean.hashCode contributes 1231 with portal access and 1237 without it. Example: two
        // patients identical except for hasPortalAccess differ by 6 at this step. The three
        // following multiplications by 31 turn that gap into 178746, so their hashes differ.
        result = (Boolean.hashCode(hasPortalAccess) + result) * 31;
        result = (result + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
        result = (result + (primaryProviderId == null ? 0 : primaryProviderId.hashCode())) * 31;
        return result + (primaryProviderName != null ? primaryProviderName.hashCode() : 0);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        // The returned text includes mrn, dob, email and phone verbatim, so every identifying
        // field appears in it.
        return new java.lang.StringBuilder("PatientRecipient(id=")
                .append(patientId).append(", name=").append(patientName)
                .append(", mrn=").append(mrn).append(", dob=").append(dob).append(", email=").append(email)
                .append(", phone=").append(phone).append(", hasPortalAccess=").append(hasPortalAccess)
                .append(", photoUrl=").append(photoUrl).append(", primaryProviderId=").append(primaryProviderId)
                .append(", primaryProviderName=").append(primaryProviderName).append(")").toString();
    }
}
