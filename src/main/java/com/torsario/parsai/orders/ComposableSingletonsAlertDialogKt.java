/*
 * Holds an imaging order template of modality, body part and indication, with contrast fixed at
 * false. That false value has no field of its own: hashCode folds it in and toString prints it.
 * equals and hashCode cover the same three fields, so equal templates hash alike.
 */
package com.torsario.parsai.orders;



import kotlin.jvm.internal.Intrinsics;

public final class ComposableSingletonsAlertDialogKt {

    public final String bodyPart;

    public final String indication;
    public final ImagingModality modality;

    public ComposableSingletonsAlertDialogKt(ImagingModality imagingModality, String str, String str2) {
        this.modality = imagingModality;
        this.bodyPart = str;
        this.indication = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposableSingletonsAlertDialogKt)) {
            return false;
        }
        ComposableSingletonsAlertDialogKt composableSingletonsAlertDialogKt = (ComposableSingletonsAlertDialogKt) obj;
        // Modality is compared by reference with !=. The two strings go through
        // Intrinsics.areEqual, which treats two nulls as equal.
        if (this.modality != composableSingletonsAlertDialogKt.modality) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bodyPart, composableSingletonsAlertDialogKt.bodyPart)) {
            return false;
        }
        return Intrinsics.areEqual(this.indication, composableSingletonsAlertDialogKt.indication);
    }

    public final int hashCode() {
        // Computes ((modality*31 + bodyPart)*31 + 1237)*31 + indication, where 1237 is
        // Boolean.hashCode(false). All three fields are dereferenced here, so a null in any of
        // them throws NullPointerException.
        return this.indication.hashCode() + (Boolean.hashCode(false) + (this.bodyPart.hashCode() + this.modality.hashCode() * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ImagingOrderTemplate(modality=");
        sb.append(this.modality);
        sb.append(", bodyPart=");
        sb.append(this.bodyPart);
        sb.append(", contrast=false, indication=");
        return sb.append(this.indication).append(")").toString();
    }
}
