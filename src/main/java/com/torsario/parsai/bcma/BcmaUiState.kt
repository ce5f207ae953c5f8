/*
 * Holds the whole UI state of the barcode medication administration screens as one immutable
 * value: loading and messages, the scanned wristband and its MAR, due and late lists, scan mode
 * and verification results, and the override and double-check inputs.
 */
package com.torsario.parsai.bcma

import java.time.LocalDate

/**
 * selectedMARDate takes LocalDate.now() whenever an instance is built without it; copy() keeps the
 * earlier date.
 */
data class BcmaUiState(
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
    val successMessage: String? = null,
    val scannedPatient: PatientWristband? = null,
    val currentMAR: MedicationAdministrationRecord? = null,
    val selectedMARDate: LocalDate = LocalDate.now(),
    val selectedMAREntry: MedicationAdministrationEntry? = null,
    val dueMedications: List<MedicationAdministrationEntry> = emptyList(),
    val lateMedications: List<MedicationAdministrationEntry> = emptyList(),
    val scanMode: ScanMode = ScanMode.NONE,
    val medicationVerification: MedicationVerificationResult? = null,
    val fiveRightsCheck: FiveRightsCheck? = null,
    val lastAdministration: MedicationAdministration? = null,
    val showOverrideDialog: Boolean = false,
    val selectedOverrideReason: OverrideReason? = null,
    val customOverrideReason: String? = null,
    val overrideDocumentation: OverrideDocumentation? = null,
    val doubleCheckRequested: Boolean = false,
    val doubleCheckVerifiedBy: String? = null,
    val doubleCheckNote: String? = null
)
