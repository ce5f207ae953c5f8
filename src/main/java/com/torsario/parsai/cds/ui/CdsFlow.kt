package com.torsario.parsai.cds.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.cds.Alert
import com.torsario.parsai.cds.CDSViewModel
import com.torsario.parsai.cds.CareGap
import com.torsario.parsai.cds.Gender
import com.torsario.parsai.cds.MeasureCategory
import com.torsario.parsai.cds.MedicationOrder
import com.torsario.parsai.cds.OverrideReason
import com.torsario.parsai.cds.PatientAllergy
import com.torsario.parsai.cds.ValueBase

/**
 * Clinical decision support for one patient as the main screen opens it: the active alerts (with the
 * alert counts and the provider's response statistics), the care gaps and the best-practice advisories,
 * through CDSViewModel. The advisories are matched on what the caller knows of the patient; refreshing the
 * care gaps lists every patient's open gaps, as the care gaps screen groups them. A medication
 * order entered on the alerts tab goes through the view model's four checks (drug-drug interactions,
 * drug-allergy, dose range, duplicate orders) against the patient's medications and allergies and the
 * orders checked before it; each check that fires adds its alert to the list, and an allergy match opens the
 * drug-allergy dialog.
 */
@Composable
fun CdsFlow(
    patientId: String,
    onBack: () -> Unit,
    providerId: String = "",
    conditions: List<String> = emptyList(),
    age: Int = 0,
    gender: Gender = Gender.ALL,
    medications: List<String> = emptyList(),
    allergies: List<PatientAllergy> = emptyList(),
    labResults: Map<String, Double> = emptyMap(),
    patientName: String = "",
    // Opens the Orders screen for the patient: the order buttons of the care gaps and advisories.
    onOrder: () -> Unit = {}
) {
    // One view model a patient, so the alerts shown are this patient's
    val viewModel: CDSViewModel = viewModel(key = patientId)
    val uiState by viewModel.uiState.collectAsState()
    val alerts by viewModel.activeAlerts.collectAsState()
    val careGaps by viewModel.careGaps.collectAsState()
    val advisories by viewModel.bestPracticeAdvisories.collectAsState()
    val statistics by viewModel.alertStatistics.collectAsState()
    val allergyCheck by viewModel.allergyCheckResult.collectAsState()
    // 0 is the alerts tab, 1 is care gaps, and any other value shows the advisories.
    var tab by remember { mutableStateOf(0) }
    var category by remember { mutableStateOf<MeasureCategory?>(null) }
    var openGap by remember { mutableStateOf<CareGap?>(null) }
    var openAlert by remember { mutableStateOf<Alert?>(null) }
    var drug by remember { mutableStateOf("") }
    var dose by remember { mutableStateOf("") }
    var allergyList by remember { mutableStateOf("") }
    // Orders checked in this session. Later checks read them, and they are lost when this screen
    // leaves composition.
    var orders by remember { mutableStateOf(emptyList<MedicationOrder>()) }
    // The drugs the repository's interaction rules name, found by name or RxCUI
    val drugs = remember { viewModel.repository.knownInteractions.flatMap { listOf(it.firstDrug, it.secondDrug) } }
    fun checkOrder() {
        // Matches the trimmed input against a name ignoring case or against an exact RxCUI, and
        // the first match wins.
        val info = drugs.firstOrNull { it.name.equals(drug.trim(), true) || it.rxcui == drug.trim() }
        // An unknown drug uses the trimmed text as both RxCUI and name. A dose that doesn't parse
        // becomes 0.0, e.g. "5mg" gives 0.0.
        val order = MedicationOrder(info?.rxcui ?: drug.trim(), info?.name ?: drug.trim(), dose.toDoubleOrNull() ?: 0.0)
        // Comma-separated and blanks dropped, so "penicillin, , sulfa" gives two allergies, added
        // to the documented ones for this check only.
        val entered = allergyList.split(',').filter { it.isNotBlank() }.map { PatientAllergy(it.trim()) }
        // Compared with the patient's medications and the earlier orders only; the new order joins
        // the list after all four checks.
        viewModel.checkDrugInteractions(order.rxcui, order.drugName, medications + orders.map { it.rxcui })
        viewModel.checkDrugAllergies(order.rxcui, order.drugName, info?.drugClass, allergies + entered)
        // The dose ranges read no patient factors
        viewModel.checkDose(order.rxcui, object : ValueBase() {}, order)
        // Because the order is appended only after this call, it is never compared with itself.
        viewModel.checkDuplicateOrder(order, orders)
        orders = orders + order
        // Clearing the drug field also disables the button until a new name is typed.
        drug = ""
        dose = ""
    }
    LaunchedEffect(patientId) { viewModel.loadCareGaps(patientId) }
    // Matched again when what is known of the patient arrives or changes
    LaunchedEffect(patientId, conditions, medications, labResults) {
        // Age and gender are not keys, so a change in only those does not match the advisories
        // again.
        viewModel.loadBestPracticeAdvisories(conditions, age, gender, medications, labResults)
    }
    // The provider's response counts, reloaded whenever a response takes an alert off the list.
    LaunchedEffect(alerts) { viewModel.loadAlertStatistics(providerId) }
    // The first alert with exactly this title, or null, in which case the advisory response
    // records nothing.
    fun alertFor(title: String) = alerts.firstOrNull { it.title == title }
    BackHandler(onBack = onBack)

    Column {
        // Tapping the banner jumps to the alerts tab.
        AlertSummaryBanner(uiState.hardStopCount, uiState.warningCount, uiState.infoCount) { tab = 0 }
        TabRow(selectedTabIndex = tab) {
            listOf("Alerts (${alerts.size})", "Care Gaps", "Advisories").forEachIndexed { index, title ->
                Tab(selected = tab == index, onClick = { tab = index }, text = { Text(title) })
            }
        }
        when (tab) {
            0 -> LazyColumn {
                // The statistics row appears only once statistics have loaded.
                statistics?.let { stats ->
                    item {
                        Text(
                            "${stats.period}: ${stats.totalAlerts} responses, ${stats.acknowledgedCount} acknowledged, " +
                                "${stats.overriddenCount} overridden, ${stats.cancelledCount} cancelled",
                            Modifier.padding(16.dp)
                        )
                    }
                }
                item {
                    Column(Modifier.padding(16.dp)) {
                        OutlinedTextField(drug, { drug = it }, Modifier.fillMaxWidth(), label = { Text("Drug") })
                        OutlinedTextField(dose, { dose = it }, Modifier.fillMaxWidth(), label = { Text("Dose (mg)") })
                        OutlinedTextField(allergyList, { allergyList = it }, Modifier.fillMaxWidth(), label = { Text("Allergies") })
                        // Enabled only while the drug is non-blank, so checkOrder never runs with
                        // an empty name.
                        Button(::checkOrder, enabled = drug.isNotBlank()) { Text("Check order") }
                        if (orders.isNotEmpty()) Text("Ordered: " + orders.joinToString { "${it.drugName} ${it.dose} ${it.unit}" })
                    }
                }
                items(alerts) { alert ->
                    AlertListItem(alert, { openAlert = alert }, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), 0, 0)()
                }
            }
            1 -> CareGapsScreen(
                careGaps.filter { category == null || it.measure.category == category },
                { openGap = it }, { _, _ -> onOrder() }, { category = it }, { viewModel.loadPopulationCareGaps(providerId, category) }, category, uiState.isLoading
            )
            else -> BestPracticeScreen(advisories, {}, { _, _ -> onOrder() }, { bpa ->
                alertFor("Best Practice: ${bpa.condition}")?.let { viewModel.acknowledgeAlert(it.id, providerId) }
            }, { bpa, days -> alertFor("Best Practice: ${bpa.condition}")?.let { viewModel.deferAlert(it.id, providerId, days) } })
        }
    }
    openGap?.let { gap ->
        CareGapDetailDialog(gap, { onOrder() }, { openGap = null }, {
            // The gap is closed first, then the dialog is cleared.
            viewModel.closeCareGap(gap.id, providerId)
            openGap = null
        })
    }
    // An order that matches a documented allergy opens the drug-allergy dialog, which answers the alert made from it
    allergyCheck?.let { (alert, match) ->
        DrugAllergyAlertDialog(match, patientName, {
            // Each response clears the result, which closes the dialog. A plain dismiss clears it
            // without recording any response.
            viewModel.acknowledgeAlert(alert.id, providerId)
            viewModel.clearAllergyCheckResult()
        }, { reason, notes ->
            viewModel.overrideAlert(alert.id, providerId, reason, notes)
            viewModel.clearAllergyCheckResult()
        }, {
            viewModel.cancelAction(alert.id, providerId)
            viewModel.clearAllergyCheckResult()
        }, onDismiss = viewModel::clearAllergyCheckResult)
    }
    openAlert?.let { alert ->
        CDSAlertDialog(alert, {
            viewModel.acknowledgeAlert(alert.id, providerId)
            openAlert = null
        }, { reason, notes ->
            val overrideReason = OverrideReason.entries.firstOrNull { it.name.equals(reason.trim().replace(' ', '_'), true) }
            viewModel.overrideAlert(alert.id, providerId, overrideReason ?: OverrideReason.OTHER, notes)
            openAlert = null
        }, {
            viewModel.cancelAction(alert.id, providerId)
            openAlert = null
        }, { openAlert = null })
    }
}
