/*
 * Builds the barcode medication administration screen in Compose from a BcmaUiState and a
 * BCMAViewModel. The top bar shows the header, a back button, an alert badge when alerts exist,
 * and a MAR refresh action. The body picks one view per ScanningState: idle, patient scan, patient
 * verified, medication scan, Five Rights check, administration with an optional double-check,
 * progress, completed, or error. Override, supervisor and alert dialogs are drawn over that body.
 * Every button and scan result goes to the view model, and one alertShown flag is shared by the
 * badge button, the alert check and the alerts dialog.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.AllergyAlert
import com.torsario.parsai.bcma.BCMAViewModel
import com.torsario.parsai.bcma.BcmaAlert
import com.torsario.parsai.bcma.BcmaUiState
import com.torsario.parsai.bcma.DrugInteraction
import com.torsario.parsai.bcma.DuplicateAdministration
import com.torsario.parsai.bcma.ExpirationWarning
import com.torsario.parsai.bcma.FiveRightsCheck
import com.torsario.parsai.bcma.HighAlertMedication
import com.torsario.parsai.bcma.LateMedication
import com.torsario.parsai.bcma.MedicationAdministration
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.MedicationMismatch
import com.torsario.parsai.bcma.OverrideReason
import com.torsario.parsai.bcma.PatientMismatch
import com.torsario.parsai.bcma.PatientWristband
import com.torsario.parsai.bcma.ScanMode
import com.torsario.parsai.bcma.ScanningState

// The pieces of BCMAScreen (BCMAScreenRestartLambda.kt) that survive only as names: the alert check
// effect, the top bar, and the content for each scanning state.

internal class BCMAScreenFragment(private val alerts: List<BcmaAlert>, private val alertShown: MutableState<Boolean>) {
    /**
     * Wraps the alert list in a new state holder on each call and passes along the same alertShown
     * flag that the alerts dialog in BCMAScreenRestartLambda6 reads.
     */
    suspend fun invoke() = checkHighSeverityAlerts(mutableStateOf(alerts), alertShown)
}

/**
 * Returns the top bar as a composable lambda. The alert badge and its button appear only while the
 * alert list is non-empty, and the refresh action always calls model.refreshMAR().
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal fun BCMAScreenRestartLambda5(
    uiState: BcmaUiState,
    onBack: () -> Unit,
    alerts: List<BcmaAlert>,
    alertShown: MutableState<Boolean>,
    model: BCMAViewModel
): @Composable () -> Unit = {
    TopAppBar(
        title = { MedicationAdministrationHeader(rememberUpdatedState(uiState)) },
        navigationIcon = { BackButton(onBack) },
        actions = {
            if (alerts.isNotEmpty()) {
                // rememberUpdatedState lets the badge count follow the newest alert list without
                // rebuilding the badge. The button gets the alertShown state that opens the alerts
                // dialog.
                BadgedBox(badge = { AlertCountBadge(rememberUpdatedState(alerts)) }) { AlertDetailsButton(alertShown) }
            }
            IconButton(onClick = { model.refreshMAR() }, content = RefreshMarIcon.content)
        }
    )
}

/**
 * Fills the area left by the scaffold padding with the view for the current ScanningState. It then
 * adds the override, supervisor and alerts dialogs on top, each shown only while its own condition
 * holds.
 */
@Composable
internal fun BCMAScreenRestartLambda6(
    onNavigateToPatientList: () -> Unit,
    uiState: BcmaUiState,
    onNavigateToMAR: (String) -> Unit,
    scanningState: ScanningState,
    model: BCMAViewModel,
    alertShown: MutableState<Boolean>,
    alerts: List<BcmaAlert>,
    padding: PaddingValues
) {
    val patient = uiState.scannedPatient
    val entry = uiState.selectedMAREntry
    // Does nothing when no patient has been scanned, so the MAR buttons never navigate without a
    // patient id.
    val onViewMAR = { patient?.let { onNavigateToMAR(it.patientId) } ?: Unit }
    Box(Modifier.fillMaxSize().padding(padding)) {
        when (scanningState) {
            ScanningState.IDLE -> IdleStateContent({ model.startPatientScan() }, onNavigateToPatientList)
            // The wristband scan result goes straight to the view model. That call decides whether
            // the state moves to PATIENT_VERIFIED or ERROR.
            ScanningState.SCANNING_PATIENT -> BarcodeScannerView(ScanMode.PATIENT) { model.onPatientBarcodeScanned(it) }
            ScanningState.PATIENT_VERIFIED -> PatientVerifiedContent(
                patient, uiState.dueMedications, uiState.lateMedications,
                { model.startMedicationScan(it) }, onViewMAR, { model.startPatientScan() }
            )
            ScanningState.SCANNING_MEDICATION -> BarcodeScannerView(ScanMode.MEDICATION, BarcodeScannedCallback(model))
            // Both the medication-verified state and the active Five Rights check show the same
            // view. Manual verification and cancel are routed to the model through callback
            // objects.
            ScanningState.MEDICATION_VERIFIED, ScanningState.VERIFYING_FIVE_RIGHTS ->
                FiveRightsContent(uiState.fiveRightsCheck, uiState.errorMessage, ManualVerifyCallback(model), ResetScanningCallback(model))
            // Nothing is drawn in this state unless both a scanned patient and a selected MAR
            // entry exist.
            ScanningState.READY_TO_ADMINISTER -> if (patient != null && entry != null) Column {
                // The double-check panel appears only when the medication has a high-alert
                // category whose requiresDoubleCheck is true. A null category counts as not
                // requiring one.
                if (entry.medication.highAlertCategory?.requiresDoubleCheck == true) DoubleCheckPanel(uiState, model)
                // Builds the administration view from the entry and invokes it at once. Hold and
                // refuse pass their reason straight to the model.
                AdministrationScreenCall(
                    patient, entry, entry.medication, entry.medication.requiresWitness, uiState.doubleCheckRequested,
                    { site, vitals, notes -> model.administerMedication(site, vitals, notes) },
                    { site, vitals, notes, witness, _ -> model.administerWithWitness(witness, witness, site, vitals, notes) },
                    { model.holdMedication(it) }, { model.refuseMedication(it) }, ResetScanningCallback(model), model.currentUserName
                )()
            }
            ScanningState.ADMINISTERING -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            // Nothing is drawn without a recorded last administration. "Scan next" re-verifies the
            // same patient by id, so the nurse goes back to that patient's medication list instead
            // of scanning a new wristband.
            ScanningState.COMPLETED -> uiState.lastAdministration?.let {
                CompletedStateContent(it, { patient?.let { p -> model.verifyPatientIdentity(p.patientId) } }, onViewMAR, { model.startPatientScan() })
            }
            // A missing error message is shown as empty text. The override button in
            // ErrorStateContent starts the override with BARCODE_NOT_SCANNING.
            ScanningState.ERROR -> ErrorStateContent(uiState.errorMessage ?: "", ResetScanningCallback(model)) { model.initiateOverride(it) }
        }
    }
    // The nurse's password, held while a supervisor's approval is awaited.
    val overridePassword = remember { mutableStateOf<String?>(null) }
    // The override dialog stays hidden while a supervisor approval is pending (password held), so
    // the two dialogs never show at once.
    if (uiState.showOverrideDialog && overridePassword.value == null) {
        OverrideScreen(uiState.selectedOverrideReason ?: OverrideReason.OTHER, { reason, password ->
            // The reason picked in the dialog (or the free text of "Other") is the one documented.
            val picked = OverrideReason.entries.firstOrNull { it.name == reason }
            // Maps the dialog's reason text to an enum by exact name. For example,
            // "BARCODE_NOT_SCANNING" becomes that reason with no free text, while "Scanner broken"
            // matches nothing and is sent as OTHER with "Scanner broken" as its text.
            model.initiateOverride(picked ?: OverrideReason.OTHER, reason.takeIf { picked == null })
            // A reason flagged requiresSupervisor is submitted only once a supervisor approves it, in that supervisor's name.
            if (picked?.requiresSupervisor == true) overridePassword.value = password
            else model.submitOverride(password)
        }, { model.cancelOverride() })
    }
    // Shown only while a nurse password is held, that is, after a reason needing a supervisor was
    // picked.
    overridePassword.value?.let { password ->
        SupervisorOverrideDialog({ supervisorId, _ ->
            model.submitOverride(password, supervisorId)
            // Clearing the held password closes this dialog once the override has been submitted
            // with the supervisor's id.
            overridePassword.value = null
        }, {
            // Cancelling drops the whole override in the model and clears the held password, so
            // neither dialog reappears.
            model.cancelOverride()
            overridePassword.value = null
        })
    }
    if (alertShown.value) {
        // rememberUpdatedState keeps the list inside the open dialog current if alerts change
        // while it is showing.
        val alertState = rememberUpdatedState(alerts)
        AlertDialog(
            onDismissRequest = { alertShown.value = false },
            confirmButton = { ConfirmAlertsButton(model, alertShown)() },
            dismissButton = { DismissAlertsButton(alertShown)() },
            title = MedicationAlertsTitle.content,
            text = { AlertList(alertState)() }
        )
    }
}

/** A high-alert dose's double-check: requested, then completed by a second nurse's ID, name and password. */
@Composable
private fun DoubleCheckPanel(uiState: BcmaUiState, model: BCMAViewModel) {
    // The verifier fields live only as long as this panel stays in composition. Leaving
    // READY_TO_ADMINISTER clears them.
    val verifierId = remember { mutableStateOf("") }
    val verifierName = remember { mutableStateOf("") }
    val verifierPassword = remember { mutableStateOf("") }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // A recorded verifier takes precedence over a pending request. With neither, only the
        // request button is offered.
        when {
            uiState.doubleCheckVerifiedBy != null -> Text("Double-checked by ${uiState.doubleCheckVerifiedBy} (${uiState.doubleCheckNote})")
            uiState.doubleCheckRequested -> {
                DoubleCheckSectionContent(verifierId, verifierName, verifierPassword)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = { model.cancelDoubleCheck() }) { Text("Cancel Double-Check") }
                    // Enabled only when ID, name and password are all non-blank. The note sent
                    // with the name is the ID prefixed with "ID ", for example "ID 4711".
                    Button(
                        onClick = { model.completeDoubleCheck(verifierName.value, "ID ${verifierId.value}") },
                        enabled = listOf(verifierId, verifierName, verifierPassword).all { it.value.isNotBlank() }
                    ) { Text("Complete Double-Check") }
                }
            }
            else -> OutlinedButton(onClick = { model.requestDoubleCheck() }, modifier = Modifier.fillMaxWidth()) { Text("Request Double-Check") }
        }
    }
}

/**
 * Entry view before any scan: start the wristband scan or open the patient list.
 */
@Composable
internal fun IdleStateContent(onStartPatientScan: () -> Unit, onViewPatientList: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Scan the patient's wristband to begin", style = MaterialTheme.typography.titleMedium)
        Button(onClick = onStartPatientScan, modifier = Modifier.fillMaxWidth(), content = ScanWristbandButtonContent)
        OutlinedButton(onClick = onViewPatientList, modifier = Modifier.fillMaxWidth(), content = PatientListButtonContent)
    }
}

/**
 * The room/bed line and the allergies row are added only when the wristband has them.
 */
@Composable
internal fun PatientInfoCard(patient: PatientWristband) {
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Text(patient.fullName(), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
            Text("MRN: ${patient.mrn}  DOB: ${patient.dateOfBirthText()}", style = MaterialTheme.typography.bodySmall)
            if (patient.roomBed != null) PatientRoomBedText(patient)()
            if (patient.allergies.isNotEmpty()) PatientAllergiesRow(patient)()
        }
    }
}

/**
 * Lists, in order, the patient card, a late section when any entries are late, the always-present
 * Due Now header, the due entries, and the MAR and new-patient buttons. Picking an entry starts
 * its medication scan.
 */
@Composable
internal fun PatientVerifiedContent(
    patient: PatientWristband?,
    dueMedications: List<MedicationAdministrationEntry>,
    lateMedications: List<MedicationAdministrationEntry>,
    onSelectMedication: (MedicationAdministrationEntry) -> Unit,
    onViewFullMAR: () -> Unit,
    onScanNewPatient: () -> Unit
) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (patient != null) item { PatientInfoCard(patient) }
        if (lateMedications.isNotEmpty()) {
            // Late entries come before due ones and are drawn with the late flag set.
            item(content = LateMedicationsHeader)
            items(lateMedications) { entry -> MedicationCard(entry, true, onSelectMedication) }
        }
        item(content = DueNowHeader.content)
        // With no due entries, the header is followed by a "none due" card instead of an empty
        // gap.
        if (dueMedications.isEmpty()) item(content = NoMedicationsDueCard.content)
        items(dueMedications) { entry -> MedicationCard(entry, false, onSelectMedication) }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onViewFullMAR, modifier = Modifier.weight(1f), content = FullMarButtonContent.content)
                OutlinedButton(onClick = onScanNewPatient, modifier = Modifier.weight(1f), content = NewPatientButtonContent.content)
            }
        }
    }
}

/**
 * The whole card is clickable. The content lambda is built per entry and invoked with the card's
 * column scope.
 */
@Composable
private fun MedicationCard(entry: MedicationAdministrationEntry, isLate: Boolean, onSelect: (MedicationAdministrationEntry) -> Unit) {
    Card(onClick = { onSelect(entry) }, modifier = Modifier.fillMaxWidth()) { MedicationCardContent(entry, isLate)(this) }
}

@Composable
private fun FiveRightsContent(
    check: FiveRightsCheck?,
    errorMessage: String?,
    onManualVerify: (String, Boolean, String?) -> Unit,
    onCancel: () -> Unit
) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Five Rights Verification", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
        // A spinner stands in until the view model has produced the check.
        if (check == null) CircularProgressIndicator()
        check?.let {
            // Shows the five rights in a fixed order, each with its expected and actual value. For
            // example, a failed dose check expecting "5 mg" with "10 mg" scanned shows "✗ Right
            // dose: 5 mg / 10 mg".
            listOf("patient" to it.rightPatient, "drug" to it.rightDrug, "dose" to it.rightDose, "route" to it.rightRoute, "time" to it.rightTime)
        }?.forEach { (right, verification) ->
            Text("${if (verification.passed) "✓" else "✗"} Right ${right}: ${verification.expected} / ${verification.actual}")
            if (!verification.passed) {
                // Only failed rights get a manual button. It reports the right's lowercase name,
                // passed = true, and a fixed note.
                TextButton(onClick = { onManualVerify(right, true, "Verified manually") }) { Text("Verify $right manually") }
            }
        }
        errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth(), content = CancelAdministrationButtonContent)
    }
}

/**
 * Result view after giving a dose: the medication, dose and status, then the next-step buttons.
 */
@Composable
internal fun CompletedStateContent(
    administration: MedicationAdministration,
    onScanNext: () -> Unit,
    onViewMAR: () -> Unit,
    onScanNewPatient: () -> Unit
) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text("Medication Administered", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
        Text("${administration.medication.displayName} ${administration.dose} - ${administration.status}")
        Button(onClick = onScanNext, modifier = Modifier.fillMaxWidth(), content = ScanNextButtonContent.content)
        OutlinedButton(onClick = onViewMAR, modifier = Modifier.fillMaxWidth(), content = ViewMarButtonContent.content)
        TextButton(onClick = onScanNewPatient, content = ScanDifferentPatientButtonContent.content)
    }
}

/**
 * The error text and two ways out: start over, or override with BARCODE_NOT_SCANNING as the preset
 * reason.
 */
@Composable
internal fun ErrorStateContent(errorMessage: String, onRetry: () -> Unit, onOverride: (OverrideReason) -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(errorMessage, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.titleMedium)
        Button(onClick = onRetry, modifier = Modifier.fillMaxWidth(), content = StartOverButtonContent.content)
        OutlinedButton(onClick = { onOverride(OverrideReason.BARCODE_NOT_SCANNING) }, modifier = Modifier.fillMaxWidth(), content = OverrideButtonContent.content)
    }
}

@Composable
internal fun AlertItem(alert: BcmaAlert) {
    // Turns each known alert type into one line of text, and any other type into its toString. For
    // example, a duplicate given at 14:05 shows "at 14:05", since %tR formats the time as 24-hour
    // hours and minutes.
    val text = when (alert) {
        is AllergyAlert -> "Allergy (${alert.severity}): ${alert.medicationName} - patient allergic to ${alert.patientAllergy}"
        is DrugInteraction -> "Drug interaction (${alert.severity}): ${alert.interactionType}"
        is HighAlertMedication -> "High-alert medication: ${alert.medicationName}"
        is MedicationMismatch -> "Wrong medication: ordered ${alert.orderedMedication}, scanned ${alert.scannedMedication}"
        is PatientMismatch -> "Wrong patient: scanned ${alert.scannedPatient}, expected ${alert.expectedPatient}"
        is LateMedication -> "Late: ${alert.medicationName}, ${alert.minutesLate} min"
        is ExpirationWarning -> "${if (alert.isExpired) "Expired" else "Expiring soon"}: ${alert.medicationName}, ${alert.expirationDate}"
        is DuplicateAdministration -> "Already given: ${alert.medicationName} at ${"%tR".format(alert.lastGivenTime)}, within ${alert.minimumInterval} h"
        else -> alert.toString()
    }
    Text(text, modifier = Modifier.padding(vertical = 8.dp))
}
