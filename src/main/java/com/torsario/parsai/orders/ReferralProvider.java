/*
 * Immutable provider record holding identity, contact details, intake information, an optional
 * wait estimate and rating, and an npi string. This constructor takes nine values and fixes the
 * other five: fax, email and npi are null, acceptsNewPatients is true and acceptedInsurances is
 * empty. equals compares all fourteen fields with null-tolerant checks. hashCode requires id
 * through phone and acceptedInsurances to be non-null and lets the remaining five be null.
 */
package com.torsario.parsai.orders;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ReferralProvider {
    public final String id;
    public final String name;
    public final String specialty;
    public final String credentials;
    public final String practiceName;
    public final String address;
    public final String phone;
    public final String fax;
    public final String email;
    public final boolean acceptsNewPatients;
    public final List acceptedInsurances;
    /**
     * Boxed so it can be null, in which case hashCode adds 0 for it.
     */
    public final Integer averageWaitDays;
    /**
     * Compared through Double.equals, so 0.0 and -0.0 differ while two NaN ratings are equal.
     */
    public final Double rating;
    public final String npi;

    public ReferralProvider(String str, String str2, String str3, String str4, String str5, String str6, String str7, Integer num, Double d) {
        // The shared Kotlin EmptyList singleton, so every instance from this constructor holds the
        // same empty list object.
        List list = EmptyList.INSTANCE;

        this.id = str;
        this.name = str2;
        this.specialty = str3;
        this.credentials = str4;
        this.practiceName = str5;
        this.address = str6;
        this.phone = str7;
        // fax, email and npi have no parameters in this constructor and always start as null.
        this.fax = null;
        this.email = null;
        // Every provider built by this constructor accepts new patients.
        this.acceptsNewPatients = true;
        this.acceptedInsurances = list;
        this.averageWaitDays = num;
        this.rating = d;
        this.npi = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReferralProvider)) {
            return false;
        }

        ReferralProvider other = (ReferralProvider) obj;

        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.specialty, other.specialty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.credentials, other.credentials)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.practiceName, other.practiceName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.address, other.address)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, other.phone)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fax, other.fax)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (this.acceptsNewPatients != other.acceptsNewPatients) {
            return false;
        }
        if (!Intrinsics.areEqual(this.acceptedInsurances, other.acceptedInsurances)) {
            return false;
        }
        // Integer.equals compares values, so two separately boxed equal wait times still match.
        if (!Intrinsics.areEqual(this.averageWaitDays, other.averageWaitDays)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rating, other.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.npi, other.npi)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds id, name, specialty, credentials, practiceName, address and phone with multiplier
        // 31, dereferencing each, so none of them may be null.
        int h = (this.phone.hashCode() + (this.address.hashCode() + (this.practiceName.hashCode() + (this.credentials.hashCode() + (this.specialty.hashCode() + (this.name.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31;
        String str = this.fax;
        // The contribution of a null npi, added at the end.
        int i = 0;
        int hashCode = (h + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.email;
        int i2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        // acceptsNewPatients is folded before acceptedInsurances, matching declaration order.
        int i3 = (this.acceptedInsurances.hashCode() + (Boolean.hashCode(this.acceptsNewPatients) + i2) * 31) * 31;
        Integer num = this.averageWaitDays;
        int hashCode2 = (i3 + (num == null ? 0 : num.hashCode())) * 31;
        Double d = this.rating;
        int hashCode3 = (hashCode2 + (d == null ? 0 : d.hashCode())) * 31;
        String str3 = this.npi;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReferralProvider(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", specialty=");
        sb.append(this.specialty);
        sb.append(", credentials=");
        sb.append(this.credentials);
        sb.append(", practiceName=");
        sb.append(this.practiceName);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", fax=");
        sb.append(this.fax);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", acceptsNewPatients=");
        sb.append(this.acceptsNewPatients);
        sb.append(", acceptedInsurances=");
        sb.append(this.acceptedInsurances);
        sb.append(", averageWaitDays=");
        sb.append(this.averageWaitDays);
        sb.append(", rating=");
        sb.append(this.rating);
        sb.append(", npi=");
        return sb.append(this.npi).append(")").toString();
    }
}
