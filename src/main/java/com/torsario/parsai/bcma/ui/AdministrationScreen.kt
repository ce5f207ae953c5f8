/*
 * Collects what is needed to confirm one medication administration, and reports the outcome
 * through the caller's lambdas without storing anything itself. AdministrationScreen owns all
 * local state: the chosen injection site, the notes text, the recorded vitals and one visibility
 * flag per dialog. The summary cards, warnings and sections only display values or report taps.
 * Each dialog returns its result through a lambda that writes that state or calls an outer
 * callback, then clears its own flag. Submission goes straight to onSubmit, or, when
 * witnessRequired is set, through WitnessVerificationDialog to onWitnessedSubmit; Hold and Refuse
 * share ReasonDialog with different reason lists.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Air
import androidx.compose.material.icons.filled.Airlines
import androidx.compose.material.icons.filled.Bloodtype
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Speed
import androidx.compose.material.icons.filled.Thermostat
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.torsario.parsai.bcma.InjectionSite
import com.torsario.parsai.bcma.Medication2 as Medication
import com.torsario.parsai.bcma.MedicationAdministrationEntry
import com.torsario.parsai.bcma.MedicationRoute
import com.torsario.parsai.bcma.PatientWristband
import com.torsario.parsai.bcma.VitalSigns

// ==========================================================
// ADMINISTRATION SCREEN
// ==========================================================

/**
 * Medication administration confirmation screen.
 * Handles all administration workflows:
 * - Normal administration
 * - High-alert medications and double-check warning
 * - Controlled substances (witness signature required)
 * - Hold medication
 * - Patient refused medication
 */
@Composable
fun AdministrationScreen(
    patient: PatientWristband?,
    entry: MedicationAdministrationEntry?,
    medication: Medication?,
    witnessRequired: Boolean,
    doubleCheckRequired: Boolean,
    onSubmit: (
        injectionSite: InjectionSite?,
        vitalsTaken: VitalSigns?,
        notes: String?
    ) -> Unit,
    onWitnessedSubmit: (
        injectionSite: InjectionSite?,
        vitalsTaken: VitalSigns?,
        notes: String?,
        witnessUsername: String,
        witnessPassword: String
    ) -> Unit,
    onHoldReason: (String) -> Unit,
    onRefuseReason: (String) -> Unit,
    onCancel: () -> Unit,
    currentStaffName: String
) {
    // Stays null until SiteSelectionDialog reports a choice. While it is null and the route needs
    // a site, the main button is disabled. The value is passed as-is to whichever submit callback
    // runs.
    var injectionSite by remember { mutableStateOf<InjectionSite?>(null) }
    // An empty string means no notes. Both submit paths convert it to null with ifEmpty.
    var notes by remember { mutableStateOf("") }
    // Each of these flags drives one dialog drawn after the Column. A flag is set only by its own
    // tap target and cleared only by its own dialog's lambdas.
    var showSiteSelection by remember { mutableStateOf(false) }
    var showVitalsEntry by remember { mutableStateOf(false) }
    var showWitnessDialog by remember { mutableStateOf(false) }
    var showHoldDialog by remember { mutableStateOf(false) }
    var showRefuseDialog by remember { mutableStateOf(false) }
    // Null means no vitals were recorded, which is allowed because vitals are optional. Once
    // VitalsRecordingDialog saves, this is non-null even if every field inside it is null.
    var recordedVitals by remember { mutableStateOf<VitalSigns?>(null) }

    // True only for the four listed routes. A null medication or a null route gives null, which is
    // not in the list, so the result is false. In that case the site section is hidden and the
    // main button is not gated. Example: SUBCUTANEOUS gives true; any unlisted route gives false.
    val requiresInjectionSite = medication?.route in listOf(
        MedicationRoute.INTRAMUSCULAR,
        MedicationRoute.SUBCUTANEOUS,
        MedicationRoute.INTRADERMAL,
        MedicationRoute.INTRAVENOUS
    )

    // The content scrolls so the cards, warnings, fields and buttons stay reachable on short
    // screens. The dialogs are composed outside this Column, after it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header
        Card(
            modifier = Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = Color(0xFF4CAF50).copy(alpha = 0.1f)
            ),
            border = BorderStroke(2.dp, Color(0xFF4CAF50))
        ) {
            // The header is fixed: an icon and a title centred in a bordered card. It does not
            // depend on any parameter.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The icon is decorative, so contentDescription is null and screen readers skip
                // it.
                Icon(
                    Icons.Default.MedicalServices,
                    contentDescription = null,
                    tint = Color(0xFF0D6EFD),
                    modifier = Modifier.size(32.dp)
                )
                Spacer(modifier = Modifier.width(12.dp))
                Text(
                    text = "Confirm Administration",
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF0D6EFD)
                )
            }
        }

        // The spacers in this Column stay in place when their neighbouring optional card is
        // hidden.
        Spacer(modifier = Modifier.height(16.dp))

        // Patient wristband
        if (patient != null) {
            // The card is omitted when no wristband is supplied, but the 12dp spacer below it
            // still renders.
            PatientSummaryCard(patient = patient)
        }

        Spacer(modifier = Modifier.height(12.dp))

        // Medication
        if (medication != null && entry != null) {
            // Both medication and entry must be non-null; if either is missing, the summary card
            // is hidden.
            MedicationSummaryCard(medication = medication, entry = entry)
        }

        // High-alert warning
        if (medication?.hasHighAlert() == true) {
            // This branch is reached only when medication is non-null and hasHighAlert() returns
            // true. For a null medication, the safe call yields null, and the == true check treats
            // that as false.
            Spacer(modifier = Modifier.height(12.dp))
            HighAlertWarning(medication = medication)
        }

        // Double-check warning
        if (doubleCheckRequired) {
            // The flag comes from the caller and is independent of hasHighAlert, so the high-alert
            // and double-check cards can both appear.
            Spacer(modifier = Modifier.height(12.dp))
            DoubleCheckWarning()
        }

        // Witness required indicator
        if (witnessRequired) {
            // This card is informational only. The witness requirement is enforced by the main
            // button's onClick, which routes through the witness dialog.
            Spacer(modifier = Modifier.height(12.dp))
            WitnessRequiredWarning()
        }

        Spacer(modifier = Modifier.height(16.dp))

        // Injection site selection
        if (requiresInjectionSite) {
            // Tapping the section only raises showSiteSelection. The site itself is written later
            // by SiteSelectionDialog's onSelect.
            SiteSelectionSection(
                selectedSite = injectionSite,
                route = medication?.route, onClick = { showSiteSelection = true }
            )

            Spacer(modifier = Modifier.height(12.dp))
        }

        // Vitals documentation (optional)
        VitalsSection(
            vitals = recordedVitals,
            onClick = { showVitalsEntry = true }
        )

        // The vitals section above is always shown, whatever the route or flags.
        Spacer(modifier = Modifier.height(12.dp))

        // Notes
        OutlinedTextField(
            value = notes,
            onValueChange = { notes = it },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Notes (optional)") },
            maxLines = 4,
            minLines = 2
        )

        // Larger gap before the primary action, so it stands apart from the input fields.
        Spacer(modifier = Modifier.height(24.dp))

        // Enabled unless the route needs a site and none is chosen. For example, INTRAMUSCULAR
        // with no site is disabled until a site is picked, and a route outside the list is always
        // enabled. This gate applies to both the direct path and the witness path.
        Button(
            onClick = {
                if (witnessRequired) {
                    // Submission is deferred here. The witness dialog later calls
                    // onWitnessedSubmit with the site, vitals and notes as they are when the
                    // witness signs.
                    showWitnessDialog = true
                } else {
                    // Example: notes "" becomes null. A note of only spaces is passed as-is,
                    // because ifEmpty checks only the length.
                    onSubmit(
                        injectionSite,
                        recordedVitals,
                        notes.ifEmpty { null }
                    )
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            enabled = !requiresInjectionSite || injectionSite != null,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color(0xFF4CAF50)
            )
        ) {
            // The button content is an icon followed by a label.
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    Icons.Default.CheckCircle,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))
                // The label changes to signal that pressing the button opens the witness step
                // instead of submitting.
                Text(
                    if (witnessRequired) "Administer & Sign" else "Administer Medication",
                    style = MaterialTheme.typography.titleMedium,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Hold and Refuse follow, side by side.
        Spacer(modifier = Modifier.height(12.dp))

        // Action buttons row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Hold button
            OutlinedButton(
                onClick = { showHoldDialog = true },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Color(0xFF9E9E9E)
                )
            ) {
                // The icons on these buttons are decorative. Hold and Refuse are not gated by the
                // injection site or the witness flag.
                Icon(Icons.Default.Pause, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(4.dp))
                // Pressing Hold only opens the reason dialog. onHoldReason runs only after a
                // reason is confirmed.
                Text("Hold")
            }

            // Refuse button
            OutlinedButton(
                onClick = { showRefuseDialog = true },
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Color(0xFFFF9800)
                )
            ) {
                // Same pattern as Hold: Refuse opens a reason dialog, and onRefuseReason runs only
                // on confirm.
                Icon(Icons.Default.Cancel, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(modifier = Modifier.width(4.dp))
                Text("Refuse")
            }
        }

        // The Cancel button follows as a full-width text button.
        Spacer(modifier = Modifier.height(8.dp))

        // Cancel button
        TextButton(
            onClick = onCancel,
            modifier = Modifier.fillMaxWidth()
        ) {
            // Cancel calls onCancel directly, with no confirmation. Local state such as the site,
            // notes and vitals is not cleared here.
            Text("Cancel")
        }
    }

    // Site selection dialog
    if (showSiteSelection) {
        // The route filters the list, and the current site preselects a radio button. Choosing a
        // site stores it and closes the dialog in one step. Dismissing keeps the previous choice.
        SiteSelectionDialog(
            route = medication?.route,
            selectedSite = injectionSite,
            onSelect = { site ->
                injectionSite = site
                showSiteSelection = false
            },
            onDismiss = { showSiteSelection = false }
        )
    }

    // Vitals recording dialog
    if (showVitalsEntry) {
        // The dialog seeds its fields from recordedVitals, so reopening it edits the last saved
        // values. Save replaces the whole VitalSigns; Cancel or dismiss keeps the old one.
        VitalsRecordingDialog(
            vitals = recordedVitals,
            onSave = { vitals ->
                recordedVitals = vitals
                showVitalsEntry = false
            },
            onDismiss = { showVitalsEntry = false }
        )
    }

    // Witness verification dialog
    if (showWitnessDialog) {
        // currentStaffName is shown in the dialog as the current staff line. onVerify forwards the
        // screen state plus the witness username and password, then closes the dialog. Dismissing
        // submits nothing, and the main button can be pressed again.
        WitnessVerificationDialog(
            witnessName = currentStaffName,
            onVerify = { username, password ->
                onWitnessedSubmit(
                    injectionSite,
                    recordedVitals,
                    notes.ifEmpty { null },
                    username,
                    password
                )
                showWitnessDialog = false
            },
            onDismiss = { showWitnessDialog = false }
        )
    }

    // Hold reason dialog
    if (showHoldDialog) {
        // ReasonDialog shows a free-text field only when the selected label equals the literal
        // "Other". That label must therefore stay spelled exactly "Other" in this list for custom
        // reasons to work.
        ReasonDialog(
            title = "Hold Medication",
            reasons = listOf("Patient NPO", "Patient sleeping", "Vitals out of range", "Waiting for lab results", "Per provider order", "Other"),
            onDismiss = { showHoldDialog = false },
            onConfirm = { reason ->
                onHoldReason(reason)
                showHoldDialog = false
            }
        )
    }

    // Refuse reason dialog
    if (showRefuseDialog) {
        // Same mechanism as the hold dialog, with a different list and callback. The reason
        // string, or the typed text when "Other" is chosen, goes to onRefuseReason.
        ReasonDialog(
            title = "Patient Refused",
            reasons = listOf("Patient declined", "Patient nauseous", "Patient in pain", "Patient states allergy", "Religious reasons", "Other"),
            onDismiss = { showRefuseDialog = false },
            onConfirm = { reason ->
                onRefuseReason(reason)
                showRefuseDialog = false
            }
        )
    }
}

/**
 * Shows the patient's name, the date of birth when present, and a badge. The badge text is a
 * constant drawn for every patient passed in. If fullName() returns null, "Unknown Patient" is
 * shown instead.
 */
@Composable
fun PatientSummaryCard(patient: PatientWristband) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f)
        )
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.Person, contentDescription = null, tint = Color(0xFF0D6EFD))
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                // The elvis fallback covers a null from fullName(), not an empty string.
                Text(patient.fullName() ?: "Unknown Patient", fontWeight = FontWeight.Bold)
                // The DOB line is omitted when dateOfBirth is null; otherwise the value is printed
                // through string interpolation.
                patient.dateOfBirth?.let { dob ->
                    Text("DOB: $dob", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                }
            }
            // The badge sits at the row's end because the name column before it takes weight 1f.
            Surface(
                color = Color(0xFF0D6EFD).copy(alpha = 0.1f),
                shape = RoundedCornerShape(8.dp)
            ) {
                Text(
                    "✓ Verified",
                    modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color(0xFF0D6EFD),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/**
 * Shows the medication's display name, strength, route and frequency, plus a small badge when
 * hasHighAlert() is true. The full warning text lives in HighAlertWarning.
 */
@Composable
fun MedicationSummaryCard(medication: Medication, entry: MedicationAdministrationEntry) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.5f)
        )
    ) {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            // Fallback chain: name, then brandName, then "Unknown". For example, a null name with
            // brandName set shows the brand name.
            Text(
                text = medication.name ?: medication.brandName ?: "Unknown",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold
            )
            // The strength line is omitted when strength is null.
            if (medication.strength != null) {
                Text(medication.strength, style = MaterialTheme.typography.bodyMedium)
            }
            // Both values go through string interpolation, so a null route or frequency is
            // rendered as the text null. Example: route INTRAMUSCULAR with frequency "BID" reads
            // "INTRAMUSCULAR • BID".
            Text(
                "${medication.route?.name} • ${medication.frequency}",
                style = MaterialTheme.typography.bodySmall,
                color = Color.Gray
            )
            Spacer(modifier = Modifier.height(4.dp))

            // A compact badge that repeats the high-alert state inside the summary card. It is
            // independent of the separate HighAlertWarning card.
            if (medication.hasHighAlert() == true) {
                Surface(
                    color = Color(0xFFFF6B00).copy(alpha = 0.2f),
                    shape = RoundedCornerShape(4.dp)
                ) {
                    Row(
                        modifier = Modifier.padding(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Default.Warning,
                            contentDescription = null,
                            tint = Color(0xFFFF6B00),
                            modifier = Modifier.size(12.dp)
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                        Text(
                            "High Alert",
                            color = Color(0xFFFF6B00),
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
            }
        }
    }
}

/**
 * A static warning card whose text and colours are fixed. AdministrationScreen shows it only when
 * hasHighAlert() is true.
 */
@Composable
fun HighAlertWarning(medication: Medication) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFFF9800).copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, Color(0xFFFF9800))
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Warning,
                contentDescription = null,
                tint = Color(0xFFFF6B00)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    "⚠️ HIGH ALERT MEDICATION",
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFFFF6B00),
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    "Double check required before administration",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFFFF6B00)
                )
            }
        }
    }
}

/**
 * A static card shown when the caller sets doubleCheckRequired. It asks for no input; any second
 * check happens outside this screen.
 */
@Composable
fun DoubleCheckWarning() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFF9C27B0).copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, Color(0xFF9C27B0))
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(Icons.Default.People, contentDescription = null, tint = Color(0xFF6C757D))
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    "DOUBLE-CHECK REQUIRED",
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF6C757D),
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    "Second staff verification required",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFF6C757D)
                )
            }
        }
    }
}

/**
 * A static card shown when witnessRequired is set. The actual signature step is
 * WitnessVerificationDialog.
 */
@Composable
fun WitnessRequiredWarning() {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFF44336).copy(alpha = 0.1f)
        ),
        border = BorderStroke(1.dp, Color(0xFFF44336))
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                Icons.Default.Gavel,
                contentDescription = null,
                tint = Color(0xFFFFC107)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column {
                Text(
                    "⚖️ CONTROLLED SUBSTANCE WITNESS REQUIRED",
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFFFFC107),
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    "Witness staff signature required before administration",
                    style = MaterialTheme.typography.bodySmall,
                    color = Color(0xFFFFC107)
                )
            }
        }
    }
}

/**
 * The whole card is clickable and reports the tap through onClick. The leading icon and the second
 * text line switch on whether a site is selected, with "Select site" as the placeholder.
 */
@Composable
fun SiteSelectionSection(
    selectedSite: InjectionSite?,
    route: MedicationRoute?,
    onClick: () -> Unit
) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The check icon appears once a site is chosen, and the add icon appears before that.
            Icon(
                if (selectedSite != null) Icons.Default.CheckCircle else Icons.Default.AddCircle,
                contentDescription = null,
                tint = if (selectedSite != null) Color(0xFF0D6EFD) else MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Injection Site", style = MaterialTheme.typography.labelMedium, color = Color.Gray)
                Text(
                    selectedSite?.displayName ?: "Select site",
                    fontWeight = FontWeight.Bold
                )
            }
            Icon(Icons.Default.ChevronRight, contentDescription = null)
        }
    }
}

/**
 * A clickable summary that shows only blood pressure, heart rate and temperature from the recorded
 * vitals. Null fields print as null, so a save with only heart rate 72 reads "BP: null/null | HR:
 * 72 | Temp: null°C".
 */
@Composable
fun VitalsSection(vitals: VitalSigns?, onClick: () -> Unit) {
    Card(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                if (vitals != null) Icons.Default.CheckCircle else Icons.Default.FavoriteBorder,
                contentDescription = null,
                tint = if (vitals != null) Color(0xFF0D6EFD) else MaterialTheme.colorScheme.primary
            )
            Spacer(modifier = Modifier.width(8.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text("Vital Signs (Optional)", style = MaterialTheme.typography.labelMedium, color = Color.Gray)
                if (vitals != null) {
                    Text(
                        "BP: ${vitals.bloodPressureSystolic}/${vitals.bloodPressureDiastolic} | HR: ${vitals.heartRate} | Temp: ${vitals.temperature}°C",
                        style = MaterialTheme.typography.bodySmall
                    )
                } else {
                    Text("Tap to record vitals", style = MaterialTheme.typography.bodySmall, color = Color.Gray)
                }
            }
            Icon(Icons.Default.ChevronRight, contentDescription = null)
        }
    }
}

// ==========================================================
// ADMINISTRATION DIALOGS
// ==========================================================

@Composable
fun SiteSelectionDialog(
    route: MedicationRoute?,
    selectedSite: InjectionSite?,
    onSelect: (InjectionSite) -> Unit,
    onDismiss: () -> Unit
) {
    // Picks the site list by route. INTRAVENOUS and a null route have no branch, so they fall to
    // else and list every InjectionSite entry in declaration order.
    val availableSites = when (route) {
        MedicationRoute.INTRAMUSCULAR -> listOf(
            InjectionSite.DELTOID_LEFT, InjectionSite.DELTOID_RIGHT,
            InjectionSite.VASTUS_LATERALIS_LEFT, InjectionSite.VASTUS_LATERALIS_RIGHT,
            InjectionSite.VENTROGLUTEAL_LEFT, InjectionSite.VENTROGLUTEAL_RIGHT,
            InjectionSite.DORSOGLUTEAL_LEFT, InjectionSite.DORSOGLUTEAL_RIGHT
        )
        MedicationRoute.SUBCUTANEOUS -> listOf(
            InjectionSite.ABDOMEN_LEFT, InjectionSite.ABDOMEN_RIGHT,
            InjectionSite.UPPER_ARM_LEFT, InjectionSite.UPPER_ARM_RIGHT,
            InjectionSite.THIGH_LEFT, InjectionSite.THIGH_RIGHT
        )
        MedicationRoute.INTRADERMAL -> listOf(
            InjectionSite.HAND_LEFT, InjectionSite.HAND_RIGHT,
            InjectionSite.FOREARM_LEFT, InjectionSite.FOREARM_RIGHT,
            InjectionSite.ANTECUBITAL_LEFT, InjectionSite.ANTECUBITAL_RIGHT,
            InjectionSite.PICC_LEFT, InjectionSite.PICC_RIGHT,
            InjectionSite.CENTRAL_LINE, InjectionSite.PORT
        )
        else -> InjectionSite.entries.toList()
    }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Select Injection Site") },
        text = {
            Column {
                // The fixed 400dp height gives the lazy list bounded constraints inside the
                // dialog, so it scrolls on its own.
                LazyColumn(
                    modifier = Modifier.height(400.dp)
                ) {
                    // Both the row click and the radio click call onSelect. A tap anywhere on the
                    // row picks the site, and the caller closes the dialog.
                    items(availableSites) { site ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onSelect(site) }
                                .padding(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The selection mirrors the site passed in, which is the screen's
                            // current choice.
                            RadioButton(
                                selected = selectedSite == site,
                                onClick = { onSelect(site) }
                            )
                            Column(modifier = Modifier.weight(1f)) {
                                Text(site.displayName, fontWeight = FontWeight.Medium)
                                Text(
                                    site.bodyArea,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = Color.Gray
                                )
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onDismiss) { Text("Done") }
        }
    )
}

/**
 * Edits vitals as raw strings and builds a VitalSigns only when Save is pressed. The remember
 * calls have no keys, so the fields are seeded once per time the dialog enters composition.
 * Because the parent removes the dialog on close, each reopening reseeds from the latest saved
 * vitals.
 */
@Composable
fun VitalsRecordingDialog(
    vitals: VitalSigns?,
    onSave: (VitalSigns) -> Unit,
    onDismiss: () -> Unit
) {
    // Seeding: an existing value becomes its string form, and a missing value becomes an empty
    // field.
    var systolic by remember { mutableStateOf(vitals?.bloodPressureSystolic?.toString() ?: "") }
    var diastolic by remember { mutableStateOf(vitals?.bloodPressureDiastolic?.toString() ?: "") }
    var heartRate by remember { mutableStateOf(vitals?.heartRate?.toString() ?: "") }
    var respiratoryRate by remember { mutableStateOf(vitals?.respiratoryRate?.toString() ?: "") }
    // The temperature is a Double, so a stored 37.0 reappears as "37.0".
    var temperature by remember { mutableStateOf(vitals?.temperature?.toString() ?: "") }
    var oxygen by remember { mutableStateOf(vitals?.oxygenSaturation?.toString() ?: "") }
    var pain by remember { mutableStateOf(vitals?.painLevel?.toString() ?: "") }
    var glucose by remember { mutableStateOf(vitals?.glucoseLevel?.toString() ?: "") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Record Vital Signs") },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Blood pressure
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Systolic and diastolic share one row, with equal weights on either side of
                    // the slash.
                    Icon(Icons.Default.Speed, contentDescription = null, modifier = Modifier.size(24.dp))
                    Spacer(modifier = Modifier.width(8.dp))
                    OutlinedTextField(
                        value = systolic,
                        onValueChange = { systolic = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Systolic") },
                        singleLine = true
                    )
                    // The slash is a visual separator only; the two values are stored and parsed
                    // separately.
                    Text("/", modifier = Modifier.padding(horizontal = 4.dp))
                    OutlinedTextField(
                        value = diastolic,
                        onValueChange = { diastolic = it },
                        modifier = Modifier.weight(1f),
                        label = { Text("Diastolic") },
                        singleLine = true
                    )
                }
                // Heart rate
                OutlinedTextField(
                    value = heartRate,
                    onValueChange = { heartRate = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Heart Rate (bpm)") },
                    leadingIcon = { Icon(Icons.Default.Favorite, contentDescription = null) },
                    singleLine = true
                )
                // Temperature
                OutlinedTextField(
                    value = temperature,
                    onValueChange = { temperature = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Temperature (°C)") },
                    leadingIcon = { Icon(Icons.Default.Thermostat, contentDescription = null) },
                    singleLine = true
                )
                // Oxygen saturation
                OutlinedTextField(
                    value = oxygen,
                    onValueChange = { oxygen = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Oxygen Saturation (%)") },
                    leadingIcon = { Icon(Icons.Default.Air, contentDescription = null) },
                    singleLine = true
                )
                // Respiratory rate
                OutlinedTextField(
                    value = respiratoryRate,
                    onValueChange = { respiratoryRate = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Respiratory Rate (/min)") },
                    leadingIcon = { Icon(Icons.Default.Airlines, contentDescription = null) },
                    singleLine = true
                )
                // Pain level
                OutlinedTextField(
                    value = pain,
                    onValueChange = { pain = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Pain Level (0-10)") },
                    leadingIcon = { Icon(Icons.Default.Warning, contentDescription = null) },
                    singleLine = true
                )
                // Glucose
                OutlinedTextField(
                    value = glucose,
                    onValueChange = { glucose = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Glucose Level (mg/dL)") },
                    leadingIcon = { Icon(Icons.Default.Bloodtype, contentDescription = null) },
                    singleLine = true
                )
            }
        },
        confirmButton = {
            TextButton(onClick = {
                val vitalsData = VitalSigns(
                    systolic.toIntOrNull(),
                    diastolic.toIntOrNull(),
                    heartRate.toIntOrNull(),
                    respiratoryRate.toIntOrNull(),
                    temperature.toDoubleOrNull(),
                    oxygen.toIntOrNull(),
                    pain.toIntOrNull(),
                    glucose.toIntOrNull()
                )
                onSave(vitalsData)
            }) {
                Text("Save")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * Lets the user pick one reason, or type one after choosing "Other", and hands the resulting
 * string to onConfirm. Dismissing or cancelling sends nothing. The remembered selection lives only
 * as long as the dialog stays composed.
 */
@Composable
fun ReasonDialog(
    title: String,
    reasons: List<String>,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    // Null until a row is tapped. While it is null, the Confirm button stays disabled.
    var selectedReason by remember { mutableStateOf<String?>(null) }
    // Kept when the selection moves away from "Other", but read only while "Other" is selected.
    var customReason by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column {
                // Rows are drawn in list order. Selection compares strings, so duplicate labels
                // would show as selected together.
                reasons.forEach { reason ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { selectedReason = reason }
                            .padding(vertical = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The radio and the row both set the same state, so either tap selects the
                        // reason.
                        RadioButton(
                            selected = selectedReason == reason,
                            onClick = { selectedReason = reason }
                        )
                        Text(reason, modifier = Modifier.padding(start = 8.dp))
                    }
                }

                // The text field appears only for the exact label "Other".
                if (selectedReason == "Other") {
                    OutlinedTextField(
                        value = customReason,
                        onValueChange = { customReason = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        label = { Text("Specify reason") },
                        singleLine = true
                    )
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val reason = if (selectedReason == "Other") customReason else selectedReason
                    reason?.let { onConfirm(it) }
                },
                enabled = selectedReason != null && (selectedReason != "Other" || customReason.isNotEmpty())
            ) {
                Text("Confirm")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}

/**
 * Collects a witness username, password and badge ID, and enables Sign Witness only when all three
 * are non-empty. Only the username and password are passed to onVerify. The fields start empty
 * each time the dialog is composed.
 */
@Composable
fun WitnessVerificationDialog(
    witnessName: String,
    onVerify: (String, String) -> Unit,
    onDismiss: () -> Unit
) {
    // A plain-text state for the witness username.
    var witnessUsername by remember { mutableStateOf("") }
    var witnessPassword by remember { mutableStateOf("") }
    // Required for the button to be enabled, but not passed on through onVerify.
    var witnessId by remember { mutableStateOf("") }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Controlled Substance Witness") },
        text = {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    "This medication requires a witness signature.\nA second staff member must verify the administration.",
                    style = MaterialTheme.typography.bodyMedium,
                    color = Color.Gray
                )

                Surface(
                    color = Color(0xFFFFC107).copy(alpha = 0.1f),
                    shape = RoundedCornerShape(8.dp)
                ) {
                    // Shows whatever name the caller passes as witnessName, which the screen fills
                    // with currentStaffName.
                    Text(
                        "Current staff: $witnessName",
                        modifier = Modifier.padding(8.dp),
                        fontWeight = FontWeight.Medium
                    )
                }

                // The email keyboard type changes only the on-screen keyboard layout, not
                // validation.
                OutlinedTextField(
                    value = witnessUsername,
                    onValueChange = { witnessUsername = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Witness Username") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
                )

                // The password is masked only on screen; the state itself holds the plain text.
                OutlinedTextField(
                    value = witnessPassword,
                    onValueChange = { witnessPassword = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Witness Password") },
                    visualTransformation = PasswordVisualTransformation(),
                    singleLine = true
                )

                // A free-text badge field whose content is checked only for being non-empty.
                OutlinedTextField(
                    value = witnessId,
                    onValueChange = { witnessId = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Witness Badge ID") },
                    singleLine = true
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (witnessUsername.isNotEmpty() && witnessPassword.isNotEmpty() && witnessId.isNotEmpty()) {
                        // Closing is left to the caller, which clears showWitnessDialog after
                        // forwarding the submission.
                        onVerify(witnessUsername, witnessPassword)
                    }
                },
                enabled = witnessUsername.isNotEmpty() && witnessPassword.isNotEmpty() && witnessId.isNotEmpty()
            ) {
                Text("Sign Witness")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text("Cancel") }
        }
    )
}
