/*
 * Backs the chart's forms and the appointments quick action. A generic dialog edits a list of
 * labelled strings, and converters turn those strings into Problem, Medication, Allergy, Vital,
 * Lab and Patient records and back. Values travel by position, so the label order in chartFields
 * and newPatientFields fixes the index that addFromFields, editFromFields, newPatient and
 * fieldValues read and write. The appointments panel renders CalendarViewModel state and sends day
 * changes and slot bookings back to it.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.emr.data.Allergy
import com.torsario.parsai.emr.data.AllergyCategory
import com.torsario.parsai.emr.data.AllergyCriticality
import com.torsario.parsai.emr.data.AllergyVerificationStatus
import com.torsario.parsai.emr.data.Lab
import com.torsario.parsai.emr.data.LabCategory
import com.torsario.parsai.emr.data.LabInterpretation
import com.torsario.parsai.emr.data.LabStatus
import com.torsario.parsai.emr.data.Medication
import com.torsario.parsai.emr.data.MedicationForm
import com.torsario.parsai.emr.data.MedicationRoute
import com.torsario.parsai.emr.data.MedicationStatus
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.data.Problem
import com.torsario.parsai.emr.data.ProblemStatus
import com.torsario.parsai.emr.data.TemperatureUnit
import com.torsario.parsai.emr.data.Vital
import com.torsario.parsai.emr.viewmodel.CalendarViewModel
import com.torsario.parsai.emr.viewmodel.PatientDetailViewModel
import com.torsario.parsai.emr.viewmodel.PatientDetailViewModel.Tab
import com.torsario.parsai.medical.Patient2
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.UUID

/** A dialog of labelled text fields, filled with [initial]; [onSave] gets the values in the order of [labels]. */
@Composable
internal fun FieldsDialog(title: String, labels: List<String>, onSave: (List<String>) -> Unit, onDismiss: () -> Unit, canSave: (List<String>) -> Boolean = { true }, initial: List<String> = emptyList()) {
    // remember(labels) rebuilds the values when a different label list arrives. Each slot takes
    // the matching initial value, or "" when initial is shorter, so three labels with initial
    // ["a"] start as ["a", "", ""].
    val values = remember(labels) { mutableStateListOf(*Array(labels.size) { initial.getOrElse(it) { "" } }) }
    // Save hands onSave a copy of the values and then closes through onDismiss. canSave is read on
    // every recomposition, so the button's enabled state follows the current text.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // Field i edits values[i], which is snapshot state, so typing recomposes the
                // dialog and re-runs canSave on the new values.
                labels.forEachIndexed { i, label ->
                    OutlinedTextField(value = values[i], onValueChange = { values[i] = it }, label = { Text(label) }, singleLine = true)
                }
            }
        },
        confirmButton = { TextButton(onClick = { onSave(values.toList()); onDismiss() }, enabled = canSave(values)) { Text("Save") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}

/** The "New Patient" quick action: MRN, names and date of birth (yyyy-mm-dd). */
internal val newPatientFields = listOf("MRN", "First name", "Last name", "Date of birth")

/** The patient the form gives, or null while its date of birth is missing or unreadable. */
internal fun newPatient(values: List<String>): Patient? = runCatching { LocalDate.parse(values[3].trim()) }.getOrNull()?.let { dob ->
    Patient(mrn = values[0].trim(), firstName = values[1].trim(), lastName = values[2].trim(),
        dob = dob.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
}

/** The fields each chart tab's "Add" asks for. */
internal val chartFields: Map<Tab, List<String>> = mapOf(
    Tab.PROBLEMS to listOf("ICD-10 code", "Description"),
    Tab.MEDICATIONS to listOf("Drug", "RxNorm code", "Dose", "Frequency"),
    Tab.ALLERGIES to listOf("Allergen", "RxNorm code", "Reaction"),
    Tab.VITALS to listOf("Systolic", "Diastolic", "Heart rate", "Height (in)", "Weight (lb)"),
    Tab.LABS to listOf("LOINC code", "Test", "Value", "Unit", "Low", "High"),
    Tab.ENCOUNTERS to listOf("Reason for visit")
)

/** Saves what the tab's "Add" dialog was given through the chart's view model. */
internal fun PatientDetailViewModel.addFromFields(tab: Tab, v: List<String>) {
    // One timestamp and one random id serve the whole record, so its onset or start time matches
    // its created and updated times.
    val now = System.currentTimeMillis()
    val id = UUID.randomUUID().toString()
    // Fields are read by position, in the order chartFields lists them for the tab. SUMMARY and
    // ENCOUNTERS fall to the else branch and save nothing here; the chart view creates encounters
    // itself.
    when (tab) {
        // A problem starts active with onset now. Its code and description come from fields 0 and
        // 1, and the completion callback is ignored.
        Tab.PROBLEMS -> addProblem(Problem(id, "", null, null, v[0], v[1], ProblemStatus.ACTIVE, severity = null, onsetDate = now,
            resolvedDate = null, diagnosedBy = null, encounterId = null, notes = null, createdAt = now, updatedAt = now)) {}
        // A medication is saved active as an oral tablet. A blank RxNorm code becomes null, while
        // dose and frequency are kept as typed.
        Tab.MEDICATIONS -> addMedication(Medication(id, "", null, null, v[1].ifBlank { null }, null, v[0], null, null, null,
            MedicationForm.TABLET, MedicationRoute.ORAL, v[2], null, v[3], null, null, 0, 0, null, MedicationStatus.ACTIVE, now,
            null, null, null, null, null, false, false, null, null, null, null, null, true, false, null, now, now)) {}
        // An allergy is saved as a confirmed drug allergy of high criticality, and a blank RxNorm
        // code becomes null.
        Tab.ALLERGIES -> addAllergy(Allergy(id, "", null, null, v[0], v[1].ifBlank { null }, AllergyCategory.DRUG, AllergyCriticality.HIGH,
            v[2], null, null, now, null, AllergyVerificationStatus.CONFIRMED, null, true, false, now, now)) {}
        // Numbers that do not parse become null: "120" gives 120, while "12o" or "" gives null.
        // The temperature unit is Fahrenheit, and height and weight are read as floats.
        Tab.VITALS -> recordVitals(Vital(id, "", null, null, null, v[0].toIntOrNull(), v[1].toIntOrNull(), null, v[2].toIntOrNull(), null,
            null, null, false, null, null, TemperatureUnit.FAHRENHEIT, null, v[3].toFloatOrNull(),
            v[4].toFloatOrNull(), null, null, null, null, null, null, null, now, false, now)) {}
        // The value is kept as typed and also parsed as a float. The range text joins Low and High
        // with a dash, so Low "3.5" and High "5.0" give "3.5-5.0" with bounds 3.5 and 5.0; with
        // both blank the text is "-". Interpretation is always NORMAL and status FINAL.
        Tab.LABS -> recordLab(Lab(id, "", null, null, null, null, v[0], v[1], LabCategory.CHEMISTRY, v[2], v[2].toFloatOrNull(),
            v[3], "${v[4]}-${v[5]}", v[4].toFloatOrNull(), v[5].toFloatOrNull(), LabInterpretation.NORMAL, LabStatus.FINAL, false, false,
            null, null, null, null, null, null, false, now, now)) {}
        else -> Unit
    }
}

/** What a problem, medication, allergy or the patient shows in its Add form ([chartFields], [newPatientFields]). */
internal fun fieldValues(item: Any): List<String> = when (item) {
    is Problem -> listOf(item.icd10Code, item.description)
    is Medication -> listOf(item.drugName, item.rxnormCode ?: "", item.dose ?: "", item.frequency ?: "")
    is Allergy -> listOf(item.allergen, item.allergenCode ?: "", item.reaction ?: "")
    is Patient -> listOf(item.mrn, item.firstName, item.lastName, Instant.ofEpochMilli(item.dob).atZone(ZoneId.systemDefault()).toLocalDate().toString())
    else -> emptyList()
}

/** Saves what an Edit form was given over [item] through the chart's view model; [onPatient] gets the patient saved. */
internal fun PatientDetailViewModel.editFromFields(item: Any, v: List<String>, onPatient: (Patient) -> Unit) {
    // Only the fields the form shows are copied into the existing record, so its id and every
    // other field carry over. A patient whose date of birth does not parse is not saved, and
    // onPatient runs only when the update returns a patient.
    when (item) {
        is Problem -> updateProblem(item.copy(icd10Code = v[0], description = v[1])) {}
        is Medication -> updateMedication(item.copy(drugName = v[0], rxnormCode = v[1].ifBlank { null }, dose = v[2], frequency = v[3])) {}
        is Allergy -> updateAllergy(item.copy(allergen = v[0], allergenCode = v[1].ifBlank { null }, reaction = v[2])) {}
        is Patient -> newPatient(v)?.let { p ->
            updatePatient(item.copy(mrn = p.mrn, firstName = p.firstName, lastName = p.lastName, dob = p.dob)) { r -> r.getOrNull()?.let(onPatient) }
        }
    }
}

/** A chart row's Edit, and a problem's Resolve or a medication's Discontinue while it is active. */
@Composable
internal fun ChartRowActions(item: Any, viewModel: PatientDetailViewModel, onEdit: () -> Unit) {
    // Edit is always offered. Resolve and Discontinue appear only for active problems and
    // medications, and their completion callbacks are ignored.
    TextButton(onClick = onEdit) { Text("Edit") }
    if (item is Problem && item.status == ProblemStatus.ACTIVE) TextButton(onClick = { viewModel.resolveProblem(item.id) {} }) { Text("Resolve") }
    if (item is Medication && item.status == MedicationStatus.ACTIVE) TextButton(onClick = { viewModel.discontinueMedication(item.id) {} }) { Text("Discontinue") }
}

/** The chart's FHIR R4 resources (the patient's, then its problems', medications' and allergies'), as the view model exports them. */
@Composable
internal fun FhirExportDialog(json: String, onDismiss: () -> Unit) {
    // The JSON is shown as one scrollable block of small text, and Close only dismisses the
    // dialog.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("FHIR Export") },
        text = { Text(json, style = MaterialTheme.typography.bodySmall, modifier = Modifier.verticalScroll(rememberScrollState())) },
        confirmButton = { TextButton(onClick = onDismiss) { Text("Close") } }
    )
}

/**
 * The "Appointments" quick action: today's appointments and the half-hour slots of a chosen day;
 * an appointment opens its patient's chart, an open slot is booked for [patient].
 */
@Composable
internal fun AppointmentsPanel(onPatientSelected: (Patient2) -> Unit, onClose: () -> Unit, modifier: Modifier = Modifier, patient: Patient2? = null) {
    // Resolved through Hilt from the current view model store owner, so the calendar state lives
    // as long as that owner.
    val calendar: CalendarViewModel = hiltViewModel()
    val state by calendar.uiState.collectAsState()
    // The day header gives weekday, month and day of month; times use 24-hour hours and minutes.
    // Both follow the device locale.
    val day = SimpleDateFormat("EEE, MMM d", Locale.getDefault())
    val time = SimpleDateFormat("HH:mm", Locale.getDefault())
    LazyColumn(modifier = modifier.fillMaxSize().padding(horizontal = 16.dp)) {
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Today's Appointments", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                TextButton(onClick = onClose) { Text("Close") }
            }
        }
        if (state.todaysAppointments.isEmpty()) item { Text("No appointments today") }
        items(state.todaysAppointments) { item ->
            val name = item.patient?.let { "${it.firstName} ${it.lastName}" } ?: item.appointment.patientId
            Text("${time.format(Date(item.appointment.startTime))} $name · ${item.appointment.reason ?: ""}",
                modifier = Modifier.fillMaxWidth().clickable { item.patient?.let { onPatientSelected(it.toPatient2()) } }.padding(vertical = 8.dp))
        }
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The offsets aim into the middle of the neighbouring day. From a local midnight,
                // minus 12 hours lands at noon of the day before and plus 36 hours at noon of the
                // day after, so a 23- or 25-hour day still lands on the intended day.
                TextButton(onClick = { calendar.selectDate(state.selectedDate - DAY_MS / 2) }) { Text("Previous day") }
                Text(day.format(Date(state.selectedDate)), modifier = Modifier.weight(1f))
                TextButton(onClick = { calendar.selectDate(state.selectedDate + DAY_MS * 3 / 2) }) { Text("Next day") }
            }
        }
        // The booked appointment's patient is looked up by id among the selected day's
        // appointments. That patient names the slot and is the one whose chart a tap opens.
        items(state.timeSlots) { slot ->
            val booked = state.selectedDateAppointments.firstOrNull { it.appointment.id == slot.appointment?.id }
            val name = booked?.patient?.let { "${it.firstName} ${it.lastName}" }
            // A slot without an appointment reads "open". One with an appointment shows its
            // patient and reason after the start time.
            Text("${time.format(Date(slot.startTime))}  " + (slot.appointment?.let { "$name · ${it.reason ?: ""}" } ?: "open"),
                modifier = Modifier.fillMaxWidth().clickable {
                    // An open slot is booked for the selected patient.
                    if (slot.appointment == null) patient?.let { calendar.bookSlot(slot, it.id) } else booked?.patient?.let { onPatientSelected(it.toPatient2()) }
                }.padding(vertical = 4.dp))
        }
    }
}

/**
 * One day in milliseconds, 86,400,000, used for the day stepping above.
 */
private const val DAY_MS = 24 * 60 * 60 * 1000L
