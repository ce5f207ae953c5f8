/*
 * Value type for one diagnosis code with its description and primary flag. equals compares all
 * three fields, hashCode combines them in the same order, and toString prints them in a data class
 * style.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

public final class DiagnosisCode {
    public final String code;
    public final String description;
    public final boolean isPrimary;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public DiagnosisCode(String str, String str2, boolean z) {
        this.code = str;
        this.description = str2;
        this.isPrimary = z;
    }

    /**
     * Two instances are equal only when code, description and the primary flag all match; a null
     * string matches only another null.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DiagnosisCode)) {
            return false;
        }
        DiagnosisCode diagnosis = (DiagnosisCode) obj;
        if (!Intrinsics.areEqual(this.code, diagnosis.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, diagnosis.description)) {
            return false;
        }
        return this.isPrimary == diagnosis.isPrimary;
    }

    public final int hashCode() {
        // code.hashCode() is called directly, so a DiagnosisCode with a null code throws here even
        // though equals tolerates it.
        return Boolean.hashCode(this.isPrimary) + (this.description.hashCode() + this.code.hashCode() * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DiagnosisCode(code=");
        sb.append(this.code);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isPrimary=");
        return sb.append(this.isPrimary).append(")").toString();
    }
}
