package com.torsario.parsai.bcma;

import lang.Equality;
import text.CompositeKeyUpdater;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Immutable screen state; every change builds a new instance, so equals and hashCode decide
 * whether two states count as the same and must cover all twenty fields.
 */
public final class BcmaUiState {
    public final MedicationAdministrationRecord currentMAR;
    public final String customOverrideReason;
    public final String doubleCheckVerifiedBy;
    public final String doubleCheckVerifierName;
    public final String errorMessage;
    public final FiveRightsCheck fiveRightsCheck;
    /**
     * Raw list type; callers cast elements, so nothing here checks what the list holds.
     */
    public final List dueMedications;
    public final boolean isLoading;
    public final List lateMedications;
    public final MedicationAdministration lastAdministration;
    public final MedicationVerificationResult medicationVerification;
    public final OverrideDocumentation overrideDocumentation;
    public final PatientWristband scannedPatient;
    /**
     * hashCode dereferences this without a null check, so it must never be null, unlike most other
     * reference fields.
     */
    public final LocalDate selectedMARDate;
    public final MedicationAdministrationEntry selectedMAREntry;
    public final OverrideReason selectedOverrideReason;
    /**
     * hashCode dereferences this without a null check, so a state with no scan mode cannot be
     * hashed.
     */
    public final ScanMode scanMode;
    public final boolean showDoubleCheckDialog;
    public final boolean showOverrideDialog;
    public final String successMessage;

    /**
     * Stores each argument as given; lists are kept by reference, so a caller that later mutates
     * one changes this state and its hash.
     */
    public BcmaUiState(boolean isLoading, String errorMessage, String successMessage, PatientWristband scannedPatient, MedicationAdministrationRecord currentMAR, LocalDate selectedMARDate, MedicationAdministrationEntry selectedMAREntry, List dueMedications, List lateMedications, ScanMode scanMode, MedicationVerificationResult medicationVerification, FiveRightsCheck fiveRightsCheck, MedicationAdministration lastAdministration, boolean showOverrideDialog, OverrideReason selectedOverrideReason, String customOverrideReason, OverrideDocumentation overrideDocumentation, boolean showDoubleCheckDialog, String doubleCheckVerifiedBy, String doubleCheckVerifierName) {
        this.isLoading = isLoading;
        this.errorMessage = errorMessage;
        this.successMessage = successMessage;
        this.scannedPatient = scannedPatient;
        this.currentMAR = currentMAR;
        this.selectedMARDate = selectedMARDate;
        this.selectedMAREntry = selectedMAREntry;
        this.dueMedications = dueMedications;
        this.lateMedications = lateMedications;
        this.scanMode = scanMode;
        this.medicationVerification = medicationVerification;
        this.fiveRightsCheck = fiveRightsCheck;
        this.lastAdministration = lastAdministration;
        this.showOverrideDialog = showOverrideDialog;
        this.selectedOverrideReason = selectedOverrideReason;
        this.customOverrideReason = customOverrideReason;
        this.overrideDocumentation = overrideDocumentation;
        this.showDoubleCheckDialog = showDoubleCheckDialog;
        this.doubleCheckVerifiedBy = doubleCheckVerifiedBy;
        this.doubleCheckVerifierName = doubleCheckVerifierName;
    }

    // A set bit in mask means the argument was omitted and the state's current value is kept.
    public static BcmaUiState copy$default(BcmaUiState state, boolean isLoading, String errorMessage, String successMessage, PatientWristband scannedPatient, MedicationAdministrationRecord currentMAR, LocalDate selectedMARDate, MedicationAdministrationEntry selectedMAREntry, ArrayList dueMedications, ArrayList lateMedications, ScanMode scanMode, MedicationVerificationResult medicationVerification, FiveRightsCheck fiveRightsCheck, MedicationAdministration lastAdministration, boolean showOverrideDialog, OverrideReason selectedOverrideReason, String customOverrideReason, OverrideDocumentation overrideDocumentation, boolean showDoubleCheckDialog, String doubleCheckVerifiedBy, String doubleCheckVerifierName, int mask) {
        // Bit n of mask maps to the n-th constructor parameter in order, from 1 for isLoading up
        // to 524288 for doubleCheckVerifierName; adding a field means appending a new bit, not
        // renumbering.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        String newErrorMessage = (mask & 2) != 0 ? state.errorMessage : errorMessage;
        String newSuccessMessage = (mask & 4) != 0 ? state.successMessage : successMessage;
        PatientWristband newScannedPatient = (mask & 8) != 0 ? state.scannedPatient : scannedPatient;
        MedicationAdministrationRecord newCurrentMAR = (mask & 16) != 0 ? state.currentMAR : currentMAR;
        LocalDate newSelectedMARDate = (mask & 32) != 0 ? state.selectedMARDate : selectedMARDate;
        MedicationAdministrationEntry newSelectedMAREntry = (mask & 64) != 0 ? state.selectedMAREntry : selectedMAREntry;
        // The parameter is typed ArrayList but the kept value is any List, so both sources yield a
        // List here.
        List newDueMedications = (mask & 128) != 0 ? state.dueMedications : dueMedications;
        List newLateMedications = (mask & 256) != 0 ? state.lateMedications : lateMedications;
        ScanMode newScanMode = (mask & 512) != 0 ? state.scanMode : scanMode;
        MedicationVerificationResult newMedicationVerification = (mask & 1024) != 0 ? state.medicationVerification : medicationVerification;
        FiveRightsCheck newFiveRightsCheck = (mask & 2048) != 0 ? state.fiveRightsCheck : fiveRightsCheck;
        MedicationAdministration newLastAdministration = (mask & 4096) != 0 ? state.lastAdministration : lastAdministration;
        boolean newShowOverrideDialog = (mask & 8192) != 0 ? state.showOverrideDialog : showOverrideDialog;
        OverrideReason newSelectedOverrideReason = (mask & 16384) != 0 ? state.selectedOverrideReason : selectedOverrideReason;
        String newCustomOverrideReason = (mask & 32768) != 0 ? state.customOverrideReason : customOverrideReason;
        OverrideDocumentation newOverrideDocumentation = (mask & 65536) != 0 ? state.overrideDocumentation : overrideDocumentation;
        boolean newShowDoubleCheckDialog = (mask & 131072) != 0 ? state.showDoubleCheckDialog : showDoubleCheckDialog;
        String newDoubleCheckVerifiedBy = (mask & 262144) != 0 ? state.doubleCheckVerifiedBy : doubleCheckVerifiedBy;
        String newDoubleCheckVerifierName = (mask & 524288) != 0 ? state.doubleCheckVerifierName : doubleCheckVerifierName;
        return new BcmaUiState(newIsLoading, newErrorMessage, newSuccessMessage, newScannedPatient, newCurrentMAR, newSelectedMARDate, newSelectedMAREntry, newDueMedications, newLateMedications, newScanMode, newMedicationVerification, newFiveRightsCheck, newLastAdministration, newShowOverrideDialog, newSelectedOverrideReason, newCustomOverrideReason, newOverrideDocumentation, newShowDoubleCheckDialog, newDoubleCheckVerifiedBy, newDoubleCheckVerifierName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BcmaUiState)) {
            return false;
        }
        BcmaUiState bcmaUiState = (BcmaUiState) other;
        // scanMode and selectedOverrideReason are compared by identity, which relies on them being
        // enum constants.
        return this.isLoading == bcmaUiState.isLoading && Equality.areEqual(this.errorMessage, bcmaUiState.errorMessage) && Equality.areEqual(this.successMessage, bcmaUiState.successMessage) && Equality.areEqual(this.scannedPatient, bcmaUiState.scannedPatient) && Equality.areEqual(this.currentMAR, bcmaUiState.currentMAR) && Equality.areEqual(this.selectedMARDate, bcmaUiState.selectedMARDate) && Equality.areEqual(this.selectedMAREntry, bcmaUiState.selectedMAREntry) && Equality.areEqual(this.dueMedications, bcmaUiState.dueMedications) && Equality.areEqual(this.lateMedications, bcmaUiState.lateMedications) && this.scanMode == bcmaUiState.scanMode && Equality.areEqual(this.medicationVerification, bcmaUiState.medicationVerification) && Equality.areEqual(this.fiveRightsCheck, bcmaUiState.fiveRightsCheck) && Equality.areEqual(this.lastAdministration, bcmaUiState.lastAdministration) && this.showOverrideDialog == bcmaUiState.showOverrideDialog && this.selectedOverrideReason == bcmaUiState.selectedOverrideReason && Equality.areEqual(this.customOverrideReason, bcmaUiState.customOverrideReason) && Equality.areEqual(this.overrideDocumentation, bcmaUiState.overrideDocumentation) && this.showDoubleCheckDialog == bcmaUiState.showDoubleCheckDialog && Equality.areEqual(this.doubleCheckVerifiedBy, bcmaUiState.doubleCheckVerifiedBy) && Equality.areEqual(this.doubleCheckVerifierName, bcmaUiState.doubleCheckVerifierName);
    }

    @Override
    public int hashCode() {
        // Each step adds a field's hash and multiplies by 31, so field order matters; with only
        // isLoading true and all else zero the first step gives 1231 * 31 = 38161.
        int result = Boolean.hashCode(this.isLoading) * 31;
        String errorMessage = this.errorMessage;
        result = (result + (errorMessage == null ? 0 : errorMessage.hashCode())) * 31;
        String successMessage = this.successMessage;
        result = (result + (successMessage == null ? 0 : successMessage.hashCode())) * 31;
        PatientWristband scannedPatient = this.scannedPatient;
        result = (result + (scannedPatient == null ? 0 : scannedPatient.hashCode())) * 31;
        MedicationAdministrationRecord currentMAR = this.currentMAR;
        result = (result + (currentMAR == null ? 0 : currentMAR.hashCode())) * 31;
        // No null guard, unlike the neighbouring fields; a null selectedMARDate throws here.
        result = (this.selectedMARDate.hashCode() + result) * 31;
        MedicationAdministrationEntry selectedMAREntry = this.selectedMAREntry;
        result = (result + (selectedMAREntry == null ? 0 : selectedMAREntry.hashCode())) * 31;
        // These list helpers take no null guard, so a state with null due or late lists cannot be
        // hashed.
        result = androidx.compose.animation.a.i(this.dueMedications, result, 31);
        result = androidx.compose.animation.a.i(this.lateMedications, result, 31);
        result = (this.scanMode.hashCode() + result) * 31;
        MedicationVerificationResult medicationVerification = this.medicationVerification;
        result = (result + (medicationVerification == null ? 0 : medicationVerification.hashCode())) * 31;
        FiveRightsCheck fiveRightsCheck = this.fiveRightsCheck;
        result = (result + (fiveRightsCheck == null ? 0 : fiveRightsCheck.hashCode())) * 31;
        MedicationAdministration lastAdministration = this.lastAdministration;
        result = (result + (lastAdministration == null ? 0 : lastAdministration.hashCode())) * 31;
        result = androidx.compose.animation.a.j(this.showOverrideDialog, result, 31);
        OverrideReason selectedOverrideReason = this.selectedOverrideReason;
        result = (result + (selectedOverrideReason == null ? 0 : selectedOverrideReason.hashCode())) * 31;
        String customOverrideReason = this.customOverrideReason;
        result = (result + (customOverrideReason == null ? 0 : customOverrideReason.hashCode())) * 31;
        OverrideDocumentation overrideDocumentation = this.overrideDocumentation;
        result = (result + (overrideDocumentation == null ? 0 : overrideDocumentation.hashCode())) * 31;
        result = androidx.compose.animation.a.j(this.showDoubleCheckDialog, result, 31);
        String doubleCheckVerifiedBy = this.doubleCheckVerifiedBy;
        result = (result + (doubleCheckVerifiedBy == null ? 0 : doubleCheckVerifiedBy.hashCode())) * 31;
        String doubleCheckVerifierName = this.doubleCheckVerifierName;
        // The last field is added without the trailing multiply by 31.
        return result + (doubleCheckVerifierName != null ? doubleCheckVerifierName.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label reads "BCMAUiState", not the class name, so logs and tests that match on it
        // depend on that spelling.
        return CompositeKeyUpdater.appendAndBuild(new StringBuilder("BCMAUiState(isLoading=").append(this.isLoading).append(", errorMessage=").append(this.errorMessage)
                .append(", successMessage=").append(this.successMessage).append(", scannedPatient=").append(this.scannedPatient).append(", currentMAR=")
                .append(this.currentMAR).append(", selectedMARDate=").append(this.selectedMARDate).append(", selectedMAREntry=").append(this.selectedMAREntry)
                .append(", dueMedications=").append(this.dueMedications).append(", lateMedications=").append(this.lateMedications).append(", scanMode=")
                .append(this.scanMode).append(", medicationVerification=").append(this.medicationVerification).append(", fiveRightsCheck=").append(this.fiveRightsCheck)
                .append(", lastAdministration=").append(this.lastAdministration).append(", showOverrideDialog=").append(this.showOverrideDialog)
                .append(", selectedOverrideReason=").append(this.selectedOverrideReason).append(", customOverrideReason=").append(this.customOverrideReason)
                .append(", overrideDocumentation=").append(this.overrideDocumentation).append(", showDoubleCheckDialog=").append(this.showDoubleCheckDialog)
                .append(", doubleCheckVerifiedBy=").append(this.doubleCheckVerifiedBy).append(", doubleCheckVerifierName="), this.doubleCheckVerifierName, ")");
    }
}
