/*
 * Immutable snapshot of an on-call screen: a loading flag, the list of OnCallEntry rows, the
 * selected department and specialty, and an error text. copy builds a successor state from an
 * existing one. equals and hashCode compare every field, so a copy that keeps everything equals
 * its source.
 */
package com.torsario.parsai.chat;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OnCallUiState {
    public final boolean isLoading;
    public final List<OnCallEntry> schedule;
    public final String selectedDepartment;
    public final String selectedSpecialty;
    public final String error;

    /**
     * The parameter order differs from the field order: department, specialty, schedule, error,
     * then isLoading. Callers must pass arguments in that order.
     */
    public OnCallUiState(String selectedDepartment, String selectedSpecialty, List schedule, String error, boolean isLoading) {
        this.isLoading = isLoading;
        this.schedule = schedule;
        this.selectedDepartment = selectedDepartment;
        this.selectedSpecialty = selectedSpecialty;
        this.error = error;
    }

    // set bits in mask keep the state's current value instead of the argument
    public static OnCallUiState copy(OnCallUiState onCallUiState, boolean isLoading, List schedule, String error, int mask) {
        boolean loading = (mask & 1) != 0 ? onCallUiState.isLoading : isLoading;
        List list2 = (mask & 2) != 0 ? onCallUiState.schedule : schedule;
        String str4 = (mask & 4) != 0 ? onCallUiState.selectedDepartment : null;
        String str5 = (mask & 8) != 0 ? onCallUiState.selectedSpecialty : null;
        String str6 = (mask & 0x10) != 0 ? onCallUiState.error : error;
        return new OnCallUiState(str4, str5, list2, str6, loading);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof OnCallUiState)) {
            return false;
        }
        OnCallUiState onCallUiState = (OnCallUiState) object;
        if (this.isLoading != onCallUiState.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(this.schedule, onCallUiState.schedule)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDepartment, onCallUiState.selectedDepartment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedSpecialty, onCallUiState.selectedSpecialty)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.error, onCallUiState.error)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isLoading) * 31;
        // schedule must be non-null. List.hashCode is built from its elements' hashes, so equal
        // lists of equal entries hash alike.
        result = (this.schedule.hashCode() + result) * 31;
        String string = this.selectedDepartment;
        result = (result + (string == null ? 0 : string.hashCode())) * 31;
        String string2 = this.selectedSpecialty;
        result = (result + (string2 == null ? 0 : string2.hashCode())) * 31;
        String string3 = this.error;
        return result + (string3 != null ? string3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("OnCallUiState(isLoading=").append(this.isLoading).append(", schedule=").append(this.schedule)
                .append(", selectedDepartment=").append(this.selectedDepartment).append(", selectedSpecialty=").append(this.selectedSpecialty).append(", error=");
        return append.append(this.error).append(")").toString();
    }
}
