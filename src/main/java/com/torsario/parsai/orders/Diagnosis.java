package com.torsario.parsai.orders;

import androidx.compose.animation.a;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import util.Equality;

/**
 * One diagnosis code attached to an order. isPrimary tells it apart from secondary codes that have
 * the same code and description.
 */
public final class Diagnosis {
    public final String code;
    public final String description;
    public final boolean isPrimary;

    public Diagnosis(String str, String str2, boolean z) {
        this.code = str;
        this.description = str2;
        this.isPrimary = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Diagnosis)) {
            return false;
        }
        Diagnosis diagnosis = (Diagnosis) obj;
        if (!Equality.c(this.code, diagnosis.code)) {
            return false;
        }
        if (!Equality.c(this.description, diagnosis.description)) {
            return false;
        }
        return this.isPrimary == diagnosis.isPrimary;
    }

    public final int hashCode() {
        // code.hashCode() is called directly, so a Diagnosis with a null code throws here even
        // though equals tolerates it.
        return Boolean.hashCode(this.isPrimary) + a.h(this.description, this.code.hashCode() * 31, 31);
    }

    public final String toString() {
        // The label says DiagnosisCode, not Diagnosis. Keep this in mind when searching logs.
        StringBuilder sb = new StringBuilder("DiagnosisCode(code=");
        sb.append(this.code);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", isPrimary=");
        return k2_2.n(sb, this.isPrimary, ")");
    }
}
