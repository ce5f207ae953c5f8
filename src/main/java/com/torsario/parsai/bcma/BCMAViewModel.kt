/*
 * Drives a medication-administration screen through its scan, verify and record steps, and exposes
 * three state flows: the UI state, the scanning step and the active alert list. A patient barcode
 * scan loads the patient and their MAR. Choosing an entry and scanning its medication barcode
 * starts repository verification, then a five-rights check and an alert lookup; when every right
 * passes, the step moves to READY_TO_ADMINISTER. Rights that fail can be set by hand, or an
 * override can be documented in their place, before administerMedication or administerWithWitness
 * records the dose and reloads the MAR. Each repository call runs in viewModelScope and reads its
 * inputs from the current uiState value, so the selecting and scanning calls must come first.
 */
package com.torsario.parsai.bcma

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Main ViewModel for Bar Code Medication Administration (BCMA) operations.
 * Manages scanning workflow, five rights verification, and alert handling.
 */
@HiltViewModel
class BCMAViewModel @Inject constructor(
    private val repository: BcmaRepository
) : ViewModel() {

    // UI State
    private val _uiState = MutableStateFlow(BcmaUiState())
    /**
     * Read-only view of _uiState. Every change goes through _uiState.update with copy, so any
     * field not named in a copy keeps its previous value.
     */
    val uiState: StateFlow<BcmaUiState> = _uiState.asStateFlow()

    // Current scanning state
    private val _scanningState = MutableStateFlow(ScanningState.IDLE)
    /**
     * Tracks the step of the scan flow apart from uiState. Each handler below sets it directly,
     * and resetScanningState returns it to IDLE.
     */
    val scanningState: StateFlow<ScanningState> = _scanningState.asStateFlow()

    // Active alerts
    private val _alerts = MutableStateFlow<List<BcmaAlert>>(emptyList())
    /**
     * Alerts from the repository go in front of the existing list, while a patient mismatch is
     * appended at the end. Acknowledging removes alerts one at a time or all at once.
     */
    val alerts: StateFlow<List<BcmaAlert>> = _alerts.asStateFlow()

    // Current user (nurse) info
    private var currentUserId: String = "NURSE001"
    /**
     * Sent with currentUserId as the administering user on every recorded administration. Both
     * start with fixed defaults until setCurrentUser replaces them.
     */
    var currentUserName: String = "Jane Doe, RN"
        private set

    /**
     * Fetches further alerts for the patient, medication and MAR entry in its own coroutine and
     * puts them in front of the current list. A failed lookup leaves the list unchanged because
     * only success is handled.
     */
    private fun checkAllAlerts(patient: PatientWristband, medication: Medication2, marEntry: MedicationAdministrationEntry) {
        viewModelScope.launch {
            repository.getAllAlerts(patient, medication, marEntry)
                .onSuccess { newAlerts ->
                    _alerts.update { current -> newAlerts + current }
                }
        }
    }

    /**
     * Loads today's MAR and derives the due-now and overdue lists from it in one state update, so
     * all three fields come from the same MAR. It returns as soon as the coroutine is launched, so
     * callers do not wait for the data. A failure only sets errorMessage and keeps the previous
     * MAR.
     */
    internal fun loadPatientMAR(patientId: String) {
        viewModelScope.launch {
            repository.getMarForToday(patientId)
                .onSuccess { mar ->
                    _uiState.update {
                        it.copy(
                            currentMAR = mar,
                            dueMedications = mar.getDueNowEntries(),
                            lateMedications = mar.getOverdueEntries()
                        )
                    }
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(errorMessage = "Failed to load MAR: ${error.message}")
                    }
                }
        }
    }

    private fun performFiveRightsVerification() {
        viewModelScope.launch {
            // The patient, the selected entry and the medication verification must all already be
            // in state. If any of them is null, the coroutine ends without changing the scanning
            // step.
            val patient = _uiState.value.scannedPatient ?: return@launch
            val marEntry = _uiState.value.selectedMAREntry ?: return@launch
            val verification = _uiState.value.medicationVerification ?: return@launch

            _scanningState.value = ScanningState.VERIFYING_FIVE_RIGHTS

            // The raw medication barcode comes from the stored verification, falling back to an
            // empty string when it has no barcode info. The patient barcode is taken from the
            // looked-up wristband rather than from a fresh scan.
            val barcodeData = verification.barcodeInfo?.rawBarcode ?: ""

            repository.verifyFiveRights(
                patient = patient,
                medication = marEntry.medication,
                administration = marEntry,
                scannedPatientBarcode = patient.barcode,
                scannedMedBarcode = barcodeData
            )
                .onSuccess { fiveRights ->
                    _uiState.update { it.copy(fiveRightsCheck = fiveRights) }

                    // Check for additional alerts
                    checkAllAlerts(patient, marEntry.medication, marEntry)

                    // The alert lookup runs in its own coroutine and is not awaited, so the step
                    // below is set before its alerts arrive. If the check does not pass, the step
                    // stays at VERIFYING_FIVE_RIGHTS with the missing checks listed in
                    // errorMessage, and manuallyVerifyRight can then advance it.
                    if (fiveRights.isAllVerified()) {
                        _scanningState.value = ScanningState.READY_TO_ADMINISTER
                    } else {
                        _uiState.update {
                            it.copy(
                                errorMessage = "Five rights verification failed: ${fiveRights.getMissingChecks().joinToString()}"
                            )
                        }
                    }
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(errorMessage = "Verification failed: ${error.message}")
                    }
                    // A repository failure moves the step to ERROR, unlike a completed check with
                    // unverified rights.
                    _scanningState.value = ScanningState.ERROR
                }
        }
    }

    fun acknowledgeAlert(alert: BcmaAlert) {
        // List minus removes only the first element equal to alert, so a duplicate added by two
        // lookups stays until it is acknowledged again.
        _alerts.update { it - alert }
    }

    fun acknowledgeAllAlerts() {
        _alerts.value = emptyList()
    }

    /**
     * Records the selected entry as GIVEN, with the current user as administrator and any override
     * documentation from submitOverride. On success it clears that override so the next dose
     * starts without it, sets COMPLETED and reloads the MAR. On failure the step becomes ERROR and
     * the override remains in state.
     */
    fun administerMedication(
        site: InjectionSite? = null,
        vitalSigns: VitalSigns? = null,
        notes: String? = null
    ) {
        viewModelScope.launch {
            val patient = _uiState.value.scannedPatient ?: return@launch
            val marEntry = _uiState.value.selectedMAREntry ?: return@launch
            // A failed scan makes no five-rights result; its override documents the dose instead.
            val override = _uiState.value.overrideDocumentation
            // Example: with fiveRightsCheck null and an override present, null is passed on as
            // fiveRights. With both null, the coroutine returns before isLoading or the step
            // changes.
            val fiveRights = _uiState.value.fiveRightsCheck ?: if (override != null) null else return@launch

            _scanningState.value = ScanningState.ADMINISTERING
            _uiState.update { it.copy(isLoading = true) }

            repository.recordAdministration(
                patient = patient,
                medicationEntry = marEntry,
                fiveRights = fiveRights,
                administeredBy = currentUserId,
                administeredByName = currentUserName,
                status = AdministrationStatus.GIVEN,
                injectionSite = site,
                vitalSigns = vitalSigns,
                notes = notes,
                overrideDocumentation = override
            )
                .onSuccess { administration ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            successMessage = "Medication administered successfully",
                            lastAdministration = administration,
                            overrideDocumentation = null
                        )
                    }
                    _scanningState.value = ScanningState.COMPLETED

                    // Refresh MAR
                    loadPatientMAR(patient.patientId)
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Failed to record administration: ${error.message}"
                        )
                    }
                    _scanningState.value = ScanningState.ERROR
                }
        }
    }

    /**
     * Witnessed administration
     */
    fun administerWithWitness(
        witnessId: String,
        witnessName: String,
        site: InjectionSite? = null,
        vitalSigns: VitalSigns? = null,
        notes: String? = null
    ) {
        viewModelScope.launch {
            val patient = _uiState.value.scannedPatient ?: return@launch
            val marEntry = _uiState.value.selectedMAREntry ?: return@launch
            // Unlike administerMedication, there is no override path here: without a five-rights
            // result nothing happens. The override documentation in state is neither sent nor
            // cleared by this method.
            val fiveRights = _uiState.value.fiveRightsCheck ?: return@launch

            _scanningState.value = ScanningState.ADMINISTERING
            _uiState.update { it.copy(isLoading = true) }

            // Makes the same record as administerMedication, plus the witness id and name passed
            // through as given.
            repository.recordAdministration(
                patient = patient,
                medicationEntry = marEntry,
                fiveRights = fiveRights,
                administeredBy = currentUserId,
                administeredByName = currentUserName,
                status = AdministrationStatus.GIVEN,
                injectionSite = site,
                vitalSigns = vitalSigns,
                notes = notes,
                witnessedBy = witnessId,
                witnessedByName = witnessName
            )
                .onSuccess { administration ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            successMessage = "Medication administered with witness verification",
                            lastAdministration = administration
                        )
                    }
                    _scanningState.value = ScanningState.COMPLETED
                    loadPatientMAR(patient.patientId)
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Failed to record administration: ${error.message}"
                        )
                    }
                    _scanningState.value = ScanningState.ERROR
                }
        }
    }

    /**
     * Only lowers the request flag. Any verifier and note stored by an earlier completeDoubleCheck
     * remain.
     */
    fun cancelDoubleCheck() {
        _uiState.update {
            it.copy(
                doubleCheckRequested = false
            )
        }
    }

    /**
     * Closes the dialog and drops the chosen reason. An overrideDocumentation already made by
     * submitOverride stays in state.
     */
    fun cancelOverride() {
        _uiState.update {
            it.copy(
                showOverrideDialog = false,
                selectedOverrideReason = null,
                customOverrideReason = null
            )
        }
    }

    fun clearError() {
        _uiState.update { it.copy(errorMessage = null) }
    }

    fun clearSuccess() {
        _uiState.update { it.copy(successMessage = null) }
    }

    /**
     * The verifier and note are kept in state until resetScanningState clears them. Neither is
     * passed to recordAdministration in this class.
     */
    fun completeDoubleCheck(verifiedBy: String, doubleCheckNote: String) {
        _uiState.update {
            it.copy(
                doubleCheckRequested = false,
                doubleCheckVerifiedBy = verifiedBy,
                doubleCheckNote = doubleCheckNote
            )
        }
    }

    fun holdMedication(reason: String) {
        viewModelScope.launch {
            val patient = _uiState.value.scannedPatient ?: return@launch
            val marEntry = _uiState.value.selectedMAREntry ?: return@launch

            _uiState.update { it.copy(isLoading = true) }

            // updateMarStatus is called without a Result, so any Exception it throws is turned
            // into a failure here and shown through the same onFailure path.
            val result: Result<Unit> = try {
                repository.updateMarStatus(
                    patientId = patient.patientId,
                    entryId = marEntry.medicationEntryId,
                    status = AdministrationStatus.HELD,
                    notes = reason
                )
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
            result
                .onSuccess {
                    _uiState.update {
                        it.copy(isLoading = false, successMessage = "Medication held")
                    }
                    // The MAR reload is launched first but runs after resetScanningState. That
                    // reset clears the selected entry but keeps scannedPatient, so the patient
                    // stays loaded for the next medication.
                    loadPatientMAR(patient.patientId)
                    resetScanningState()
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(isLoading = false, errorMessage = "Failed to hold medication: ${error.message}")
                    }
                }
        }
    }

    fun initialize(patientId: String? = null) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            if (patientId != null) {
                // loadPatientMAR only launches its own coroutine, so isLoading is set back to
                // false on the next line before that load has finished. A null patientId just
                // toggles the flag.
                loadPatientMAR(patientId)
            }
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Opens the override dialog with the chosen reason; submitOverride later reads both reason
     * fields back from state.
     */
    fun initiateOverride(reason: OverrideReason, customReason: String? = null) {
        _uiState.update {
            it.copy(
                showOverrideDialog = true,
                selectedOverrideReason = reason,
                customOverrideReason = customReason
            )
        }
    }

    /**
     * The right is matched as a lowercase key, and any other text stores the current check
     * unchanged. Each branch rebuilds FiveRightsCheck positionally in the order patient, drug,
     * dose, route, time, replacing only the named right.
     */
    fun manuallyVerifyRight(right: String, verified: Boolean, notes: String? = null) {
        // Without a five-rights result from performFiveRightsVerification there is nothing to
        // amend, so the call does nothing.
        val current = _uiState.value.fiveRightsCheck ?: return

        val updated = when (right) {
            "patient" -> FiveRightsCheck(
                RightVerification.withManualVerification(
                    current.rightPatient,
                    verified,
                    notes
                ),
                current.rightDrug,
                current.rightDose,
                current.rightRoute,
                current.rightTime
            )
            "dose" -> FiveRightsCheck(
                current.rightPatient,
                current.rightDrug,
                RightVerification.withManualVerification(
                    current.rightDose,
                    verified,
                    notes
                ),
                current.rightRoute,
                current.rightTime
            )
            "drug" -> FiveRightsCheck(
                current.rightPatient,
                RightVerification.withManualVerification(
                    current.rightDrug,
                    verified,
                    notes
                ),
                current.rightDose,
                current.rightRoute,
                current.rightTime
            )
            "time" -> FiveRightsCheck(
                current.rightPatient,
                current.rightDrug,
                current.rightDose,
                current.rightRoute,
                RightVerification.withManualVerification(
                    current.rightTime,
                    verified,
                    notes
                )
            )
            "route" -> FiveRightsCheck(
                current.rightPatient,
                current.rightDrug,
                current.rightDose,
                RightVerification.withManualVerification(
                    current.rightRoute,
                    verified,
                    notes
                ),
                current.rightTime
            )
            else -> current
        }

        _uiState.update { it.copy(fiveRightsCheck = updated) }

        // The step only moves forward here. A false verdict leaves it where it was, and it
        // advances only when isAllVerified holds for the rebuilt check.
        if (updated.isAllVerified()) {
            _scanningState.value = ScanningState.READY_TO_ADMINISTER
        }
    }

    // ============================================================================
    // BARCODE SCANNING HANDLERS
    // ============================================================================

    /**
     * Called when a medication barcode is scanned
     */
    fun onMedicationBarcodeScanned(barcode: String) {
        viewModelScope.launch {
            // A medication scan made before startMedicationScan or selectPRNMedication has no
            // entry to compare against and is ignored.
            val marEntry = _uiState.value.selectedMAREntry ?: return@launch

            _uiState.update { it.copy(isLoading = true) }

            repository.verifyMedication(barcode, marEntry.medication)
                .onSuccess { verification ->
                    _uiState.update {
                        // medicationVerification must be stored before
                        // performFiveRightsVerification runs, because that method reads it back
                        // from state and returns when it is null.
                        it.copy(
                            isLoading = false,
                            medicationVerification = verification
                        )
                    }

                    // Add any alerts from medication verification
                    if (verification.alerts.isNotEmpty()) {
                        _alerts.update { current -> verification.alerts + current }
                    }

                    if (verification.verified) {
                        _scanningState.value = ScanningState.MEDICATION_VERIFIED
                        // Proceed to five-rights verification
                        performFiveRightsVerification()
                    } else {
                        _uiState.update {
                            // A mismatch stores the repository's reason text as the error.
                            // isLoading was already cleared above.
                            it.copy(errorMessage = verification.mismatchReason)
                        }
                        _scanningState.value = ScanningState.ERROR
                    }
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Medication scan failed: ${error.message}"
                        )
                    }
                    _scanningState.value = ScanningState.ERROR
                }
        }
    }

    /**
     * Called when a patient barcode is scanned
     */
    fun onPatientBarcodeScanned(barcode: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }

            repository.lookupPatientByBarcode(barcode)
                .onSuccess { patient ->
                    _uiState.update {
                        // errorMessage is cleared so an earlier failure is not shown with the new
                        // patient. The selected entry and any earlier verification are left as
                        // they were.
                        it.copy(
                            isLoading = false,
                            scannedPatient = patient,
                            errorMessage = null
                        )
                    }
                    _scanningState.value = ScanningState.PATIENT_VERIFIED

                    // Load patient's MAR
                    loadPatientMAR(patient.patientId)
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Patient not found: ${error.message}"
                        )
                    }
                    _scanningState.value = ScanningState.ERROR
                }
        }
    }

    /**
     * Does nothing until a patient has been scanned.
     */
    fun refreshMAR() {
        val patientId = _uiState.value.scannedPatient?.patientId ?: return
        loadPatientMAR(patientId)
    }

    /**
     * Mirrors holdMedication with REFUSED status and its own messages; the reason becomes the MAR
     * notes.
     */
    fun refuseMedication(reason: String) {
        viewModelScope.launch {
            val patient = _uiState.value.scannedPatient ?: return@launch
            val marEntry = _uiState.value.selectedMAREntry ?: return@launch

            _uiState.update { it.copy(isLoading = true) }

            val result: Result<Unit> = try {
                repository.updateMarStatus(
                    patientId = patient.patientId,
                    entryId = marEntry.medicationEntryId,
                    status = AdministrationStatus.REFUSED,
                    notes = reason
                )
                Result.success(Unit)
            } catch (e: Exception) {
                Result.failure(e)
            }
            result
                .onSuccess {
                    _uiState.update {
                        it.copy(isLoading = false, successMessage = "Patient refusal documented")
                    }
                    loadPatientMAR(patient.patientId)
                    resetScanningState()
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            errorMessage = "Failed to document refusal: ${error.message}"
                        )
                    }
                }
        }
    }

    fun requestDoubleCheck() {
        _uiState.update { it.copy(doubleCheckRequested = true) }
    }

    /**
     * Ends the current medication pass: the step returns to IDLE, and the per-dose fields and all
     * alerts are cleared. scannedPatient, currentMAR, lastAdministration and the override dialog
     * fields are kept.
     */
    fun resetScanningState() {
        _scanningState.value = ScanningState.IDLE
        _uiState.update {
            it.copy(
                selectedMAREntry = null,
                medicationVerification = null,
                fiveRightsCheck = null,
                scanMode = ScanMode.NONE,
                errorMessage = null,
                successMessage = null,
                overrideDocumentation = null,
                doubleCheckVerifiedBy = null,
                doubleCheckNote = null
            )
        }
        _alerts.value = emptyList()
    }

    /**
     * Only currentMAR and selectedMARDate change. The due and late lists still come from the last
     * loadPatientMAR, and a failed load is ignored.
     */
    fun selectMARDate(date: LocalDate) {
        val patientId = _uiState.value.scannedPatient?.patientId ?: return
        viewModelScope.launch {
            repository.getMARForPatient(patientId, date)
                .onSuccess { mar ->
                    _uiState.update {
                        it.copy(
                            currentMAR = mar,
                            selectedMARDate = date
                        )
                    }
                }
        }
    }

    /**
     * Select a PRN medication and start scanning
     */
    fun selectPRNMedication(entry: MedicationAdministrationEntry, reason: String) {
        // Stores a copy of entry built with the given reason as the selected entry, so
        // verification and recording use that copy rather than the MAR's own entry. The flow then
        // waits for a medication scan.
        _uiState.update {
            it.copy(
                selectedMAREntry = MedicationAdministrationEntry.`copy$default`(entry, null, null, null, reason, 0xFFFF xor 0x2000),
                scanMode = ScanMode.MEDICATION
            )
        }
        _scanningState.value = ScanningState.SCANNING_MEDICATION
    }

    /**
     * Changes who later recordings name as administrator and who is the default authorizer in
     * submitOverride. Recordings already made keep their values.
     */
    fun setCurrentUser(userId: String, userName: String) {
        currentUserId = userId
        currentUserName = userName
    }

    // ============================================================================
    // SCANNING WORKFLOW
    // ============================================================================

    /**
     * Start scanning workflow for a medication
     */
    fun startMedicationScan(entry: MedicationAdministrationEntry) {
        // Clears errorMessage but leaves any earlier medicationVerification and fiveRightsCheck in
        // place until a new scan or resetScanningState replaces them.
        _uiState.update {
            it.copy(
                selectedMAREntry = entry,
                scanMode = ScanMode.MEDICATION,
                errorMessage = null
            )
        }
        _scanningState.value = ScanningState.SCANNING_MEDICATION
    }

    /**
     * Start patient verification scanning
     */
    fun startPatientScan() {
        // Only sets the mode and step; the patient itself is loaded by onPatientBarcodeScanned.
        _scanningState.value = ScanningState.SCANNING_PATIENT
        _uiState.update { it.copy(scanMode = ScanMode.PATIENT, errorMessage = null) }
    }

    /** Documents the override as authorized by [authorizedBy]: the approving supervisor where the reason needs one, else the nurse. */
    fun submitOverride(password: String, authorizedBy: String = currentUserId) {
        viewModelScope.launch {
            // Without a reason chosen through initiateOverride, the call does nothing and the
            // dialog stays open.
            val reason = _uiState.value.selectedOverrideReason ?: return@launch
            val customReason = _uiState.value.customOverrideReason

            // The record holds the reason, the custom reason, the authorizer, the password's
            // hashCode as a decimal string and a new random UUID string. An exception while
            // building it is shown as Override failed.
            val result: Result<OverrideDocumentation> = try {
                Result.success(
                    OverrideDocumentation(
                        reason,
                        customReason,
                        authorizedBy,
                        password.hashCode().toString(),
                        UUID.randomUUID().toString()
                    )
                )
            } catch (e: Exception) {
                Result.failure(e)
            }
            result
                .onSuccess { documentation ->
                    _uiState.update {
                        it.copy(
                            showOverrideDialog = false,
                            overrideDocumentation = documentation
                        )
                    }
                    // The step goes straight to READY_TO_ADMINISTER, and administerMedication
                    // accepts this documentation in place of a five-rights result.
                    _scanningState.value = ScanningState.READY_TO_ADMINISTER
                }
                .onFailure { error ->
                    _uiState.update {
                        it.copy(errorMessage = "Override failed: ${error.message}")
                    }
                }
        }
    }

    /**
     * Verify that the scanned patient matches the expected patient
     */
    fun verifyPatientIdentity(expectedPatientId: String) {
        // Needs a scanned patient; otherwise the method returns before launching anything.
        val scanned = _uiState.value.scannedPatient ?: return

        viewModelScope.launch {
            if (scanned.patientId != expectedPatientId) {
                // Unlike repository alerts, the mismatch is appended to the end of the list. It
                // carries the scanned patient's full name together with the expected id.
                _alerts.update {
                    it + PatientMismatch(
                        scanned.fullName(),
                        expectedPatientId
                    )
                }
                _scanningState.value = ScanningState.ERROR
            } else {
                _scanningState.value = ScanningState.PATIENT_VERIFIED
            }
        }
    }
}
