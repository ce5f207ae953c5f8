/*
 * Holds a snapshot of a signing operation: whether signing is running, whether it succeeded, an
 * optional error message, and for a batch the total count and how many are done. copy$default
 * derives a new snapshot by overriding the chosen fields and keeping the rest. equals and hashCode
 * cover all five fields, so snapshots with the same values are interchangeable.
 */
package com.torsario.parsai.orders;



import kotlin.jvm.internal.Intrinsics;

public final class SignatureState {
    public final int batchSignCompleted;
    public final int batchSignTotal;
    public final boolean isSigningInProgress;
    public final String signatureError;
    public final boolean signatureSuccess;

    /**
     * Parameters come in the order error, total, completed, inProgress, success, not the field
     * order. Nothing here keeps batchSignCompleted non-negative or within batchSignTotal.
     */
    public SignatureState(String str, int i, int i2, boolean z, boolean z2) {
        this.isSigningInProgress = z;
        this.signatureSuccess = z2;
        this.signatureError = str;
        this.batchSignTotal = i;
        this.batchSignCompleted = i2;
    }

    /**
     * Bits of i3 mark which arguments to ignore. Each set bit replaces its argument with the
     * matching field of signatureState: 1 inProgress, 2 success, 4 error, 8 total, 16 completed.
     * For example, mask 30 (2+4+8+16) keeps every field but isSigningInProgress, which is taken
     * from z.
     */
    public static SignatureState copy$default(SignatureState signatureState, boolean z, boolean z2, String str, int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            z = signatureState.isSigningInProgress;
        }
        if ((i3 & 2) != 0) {
            z2 = signatureState.signatureSuccess;
        }
        if ((i3 & 4) != 0) {
            str = signatureState.signatureError;
        }
        if ((i3 & 8) != 0) {
            i = signatureState.batchSignTotal;
        }
        if ((i3 & 16) != 0) {
            i2 = signatureState.batchSignCompleted;
        }
        // Throws NullPointerException for a null signatureState even when the mask is 0 and no
        // field of it was read.
        signatureState.getClass();
        // Passes the arguments in the constructor's order: error, total, completed, inProgress,
        // success.
        return new SignatureState(str, i, i2, z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SignatureState)) {
            return false;
        }
        SignatureState signatureState = (SignatureState) obj;
        if (this.isSigningInProgress != signatureState.isSigningInProgress) {
            return false;
        }
        if (this.signatureSuccess != signatureState.signatureSuccess) {
            return false;
        }
        // A null error matches only another null error.
        if (!Intrinsics.areEqual(this.signatureError, signatureState.signatureError)) {
            return false;
        }
        if (this.batchSignTotal != signatureState.batchSignTotal) {
            return false;
        }
        return this.batchSignCompleted == signatureState.batchSignCompleted;
    }

    @Override
    public final int hashCode() {
        // Folds fields in equals order with the 31 multiplier: inProgress, then success, error (0
        // when null), total and completed.
        int j = (Boolean.hashCode(this.signatureSuccess) + Boolean.hashCode(this.isSigningInProgress) * 31) * 31;
        String str = this.signatureError;
        return Integer.hashCode(this.batchSignCompleted) + (Integer.hashCode(this.batchSignTotal) + (j + (str == null ? 0 : str.hashCode())) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SignatureState(isSigningInProgress=");
        sb.append(this.isSigningInProgress);
        sb.append(", signatureSuccess=");
        sb.append(this.signatureSuccess);
        sb.append(", signatureError=");
        sb.append(this.signatureError);
        sb.append(", batchSignTotal=");
        sb.append(this.batchSignTotal);
        sb.append(", batchSignCompleted=");
        return sb.append(this.batchSignCompleted).append(")").toString();
    }
}
