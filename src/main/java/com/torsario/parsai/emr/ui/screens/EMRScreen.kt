/*
 * Builds the EMR tab. EMRScreen mirrors the patient list view model into samplePatients and opens
 * a patient from a delivered patient link or a spoken search. It then hands the shared search
 * state and selected patient to the top bar and the body. PatientChartView draws one patient's
 * chart from view models keyed by that patient's id, routes Add, Edit and FHIR export through the
 * chart-form dialogs and converters, and gates writes on the auth view model. Top-level snapshot
 * state carries the patient list and the tab the next chart opens on, and openedLink remembers the
 * last link acted on.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.clickable
import com.torsario.parsai.LocalShortcutAction
import com.torsario.parsai.ShortcutAction
import com.torsario.parsai.ShortcutType
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.torsario.parsai.common.Gender
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.viewmodel.PatientDetailUiState
import com.torsario.parsai.emr.viewmodel.PatientDetailViewModel
import com.torsario.parsai.emr.viewmodel.EncounterViewModel
import com.torsario.parsai.emr.data.Encounter
import com.torsario.parsai.auth.AuthViewModel
import androidx.lifecycle.ViewModel
import androidx.compose.material3.Button
import com.torsario.parsai.emr.viewmodel.PatientListViewModel
import com.torsario.parsai.medical.Medication2
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.flow.StateFlow

/**
 * The patients the EMR screen lists, searches and offers as recent: the local database's patients,
 * kept current by [EMRScreen] from the patient list, in the patient context's form.
 */
internal var samplePatients: List<Patient2> by mutableStateOf(emptyList())

/**
 * Converts a database patient to the patient context's form. The birth instant is read as a local
 * date in the device zone. Gender maps by constant name, so Gender.valueOf throws if the shared
 * Gender has no constant of the same name. The record lists start empty.
 */
internal fun Patient.toPatient2(): Patient2 = Patient2(
    id, mrn, firstName, lastName,
    Instant.ofEpochMilli(dob).atZone(ZoneId.systemDefault()).toLocalDate(),
    Gender.valueOf(gender.name), email, phone, emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null,
    // blood type unknown, English, active, stamped now
    0x4000 or 0x8000 or 0x20000 or 0x40000 or 0x80000
)

/** The patient link that last opened its patient (each delivered link is a new action). */
private var openedLink: ShortcutAction? = null

/**
 * The EMR tab: a dashboard of the local patients with patient search, and the chart of the patient
 * selected in the shared patient context.
 */
@Composable
fun EMRScreen(patientState: PatientStateHolder, modifier: Modifier = Modifier, onStartScribe: (String) -> Unit = {}) {
    // Hilt scopes this to the current view model store owner. Its patients feed samplePatients,
    // and its search query can open the search bar.
    val listViewModel: PatientListViewModel = hiltViewModel()
    val listState by listViewModel.uiState.collectAsState()
    // A patient link (OPEN_PATIENT, /patient/{id}) selects that patient once the list holds it, once.
    val shortcutAction = LocalShortcutAction.current
    // Reruns when the patient list or the delivered shortcut changes, so a link that arrives
    // before its patient is loaded is retried on the next list update.
    LaunchedEffect(listState.patients, shortcutAction) {
        samplePatients = listState.patients.map { it.toPatient2() }
        // Identity, not equality, marks a link as handled: the same action object is acted on
        // once, while a newly delivered link to the same patient opens it again. The id may match
        // either a patient id or an MRN, and openedLink is set only when a patient is found.
        if (shortcutAction.type == ShortcutType.OPEN_PATIENT && shortcutAction !== openedLink) {
            samplePatients.firstOrNull { it.id == shortcutAction.patientId || it.mrn == shortcutAction.patientId }?.let { openedLink = shortcutAction; patientState.selectPatient(it) }
        }
    }
    // The search bar's visibility and text, both kept across recomposition and passed down to the
    // top bar.
    val showPatientSearch = remember { mutableStateOf(false) }
    val searchQuery = remember { mutableStateOf("") }
    // A search the view model was given elsewhere (a spoken "find patient") opens the bar on its query.
    val listQuery by listViewModel.searchQuery.collectAsState()
    // Only a non-empty query opens the bar; an empty one leaves the bar as the user left it.
    LaunchedEffect(listQuery) { if (listQuery.isNotEmpty()) { searchQuery.value = listQuery; showPatientSearch.value = true } }
    // The selected patient flow is treated as a StateFlow, so collectAsState starts from its
    // current value without an initial argument.
    @Suppress("UNCHECKED_CAST")
    val selectedPatient: State<Patient2?> = (patientState.selectedPatientFlow as StateFlow<Patient2?>).collectAsState()

    // The top bar and the body share the same search state and selected patient. The body content
    // is built first and then called with the scaffold padding.
    Scaffold(
        modifier = modifier,
        topBar = { SearchBarContent(showPatientSearch, searchQuery, patientState, selectedPatient, listViewModel) }
    ) { paddingValues ->
        PatientContent(selectedPatient, patientState, showPatientSearch, listViewModel, onStartScribe)(paddingValues)
    }
}

/**
 * A dashboard list in one lazy column: the day's summary, a sync status row with a Sync button,
 * then the content built from the recent patients with the search and quick-action callbacks.
 */
@Composable
internal fun EMRDashboard(
    recentPatients: List<Patient2>,
    onPatientSelected: (Patient2) -> Unit,
    onSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    onQuickAction: (String) -> Unit = {},
    onSync: () -> Unit = {}
) {
    val listState by hiltViewModel<PatientListViewModel>().uiState.collectAsState()
    LazyColumn(
        modifier = modifier.fillMaxSize().padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        item(content = TodaysSummaryContent)
        item {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The row reads "Sync: <status>", followed by " · <error>" only when the list
                // state has an error.
                Text("Sync: ${listState.syncStatus}" + (listState.error?.let { " · $it" } ?: ""), style = MaterialTheme.typography.bodySmall, modifier = Modifier.weight(1f))
                TextButton(onClick = onSync) { Text("Sync") }
            }
        }
        // The content is built from the arguments and then invoked on this LazyListScope, so its
        // items join the same column.
        EMRDashboardContent(recentPatients, onSearchClick, onPatientSelected, onQuickAction)(this)
    }
}

/**
 * A fixed 100 dp square card. Its inner content is built from the icon and title and invoked in
 * the card's column scope.
 */
@Composable
internal fun QuickActionCard(icon: ImageVector, title: String, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.size(100.dp), shape = RoundedCornerShape(12.dp)) {
        QuickActionCardContent(icon, title)(this)
    }
}

/**
 * A card with an icon tinted in the primary colour, the value in bold headline size, and the title
 * as a small label below it.
 */
@Composable
internal fun StatCard(title: String, value: String, icon: ImageVector, modifier: Modifier = Modifier) {
    Card(modifier = modifier, shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(12.dp)) {
            Icon(icon, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            Text(value, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
            Text(title, style = MaterialTheme.typography.labelSmall)
        }
    }
}

/**
 * A tappable row card: a 40 dp circle with the patient's initials, then the full name and an MRN
 * line with the age label.
 */
@Composable
internal fun PatientCard(patient: Patient2, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Surface(shape = CircleShape, color = MaterialTheme.colorScheme.primaryContainer, modifier = Modifier.size(40.dp)) {
                Box(contentAlignment = Alignment.Center) { Text(patient.initials) }
            }
            Spacer(modifier = Modifier.width(12.dp))
            Column {
                Text(patient.fullName, fontWeight = FontWeight.SemiBold)
                Text("MRN: ${patient.mrn} · ${patient.ageLabel}", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/**
 * A search result row showing name and MRN; the whole row is clickable.
 */
@Composable
internal fun PatientSearchItem(patient: Patient2, onSelect: () -> Unit) {
    ListItem(
        headlineContent = { Text(patient.fullName) },
        supportingContent = { Text("MRN: ${patient.mrn}") },
        modifier = Modifier.clickable(onClick = onSelect)
    )
}

/** A view model per patient chart, handed the patient id as its "patientId" argument. */
@Composable
private inline fun <reified VM : ViewModel> patientViewModel(patientId: String): VM {
    // The owner must provide a default factory, as ComponentActivity and Fragment do; otherwise
    // the cast throws.
    val owner = checkNotNull(LocalViewModelStoreOwner.current) as HasDefaultViewModelProviderFactory
    val extras = MutableCreationExtras(owner.defaultViewModelCreationExtras)
    // Putting the id under DEFAULT_ARGS_KEY lets the factory hand it to the view model's
    // SavedStateHandle as "patientId".
    extras[DEFAULT_ARGS_KEY] = bundleOf("patientId" to patientId)
    // The key joins the view model class and the patient id, for example
    // "patient-chart-PatientDetailViewModel-42". Each patient therefore gets its own instance per
    // class, and reopening a chart reuses it.
    return viewModel(key = "patient-chart-${VM::class.simpleName}-$patientId", factory = owner.defaultViewModelProviderFactory, extras = extras)
}

/** What the chart of one patient holds, from the view model its chart view uses. */
@Composable
internal fun patientChart(patientId: String): State<PatientDetailUiState> = patientViewModel<PatientDetailViewModel>(patientId).uiState.collectAsState()

/**
 * The chart of one patient: a tab per section of PatientDetailViewModel, read from and written to
 * the local database.
 */
@Composable
internal fun PatientChartView(patient: Patient2, onClose: () -> Unit, modifier: Modifier = Modifier, onStartScribe: (String) -> Unit = {}, onPatientSaved: (Patient2) -> Unit = {}) {
    val viewModel = patientViewModel<PatientDetailViewModel>(patient.id)
    val state by viewModel.uiState.collectAsState()
    val encounterViewModel = patientViewModel<EncounterViewModel>(patient.id)
    val encounterState by encounterViewModel.uiState.collectAsState()
    val listViewModel: PatientListViewModel = hiltViewModel()
    val auth: AuthViewModel = hiltViewModel()
    // Which dialog is open: "add", "fhir", or null for none.
    var dialog by remember { mutableStateOf<String?>(null) }
    // The row (or the patient) whose Edit form is open.
    var editing by remember { mutableStateOf<Any?>(null) }
    // The last e-prescribe result per medication, keyed by medication id: either the error message
    // or "Prescription sent". It lasts as long as this composition.
    val ePrescribed = remember { mutableStateMapOf<String, String>() }
    // Opening a chart is PHI access; a quick action may open it on a given tab (else a chart shown again keeps its tab).
    LaunchedEffect(patient.id) {
        auth.logPhiAccess(patient.id, "chart opened")
        // chartStartTab is consumed once: a non-summary tab is selected and the global is reset,
        // so only the next chart opened starts on it. With SUMMARY the view model keeps whatever
        // tab it had.
        if (chartStartTab != PatientDetailViewModel.Tab.SUMMARY) viewModel.selectTab(chartStartTab)
        chartStartTab = PatientDetailViewModel.Tab.SUMMARY
    }
    // A scribe session started from an encounter opens the scribe, once.
    LaunchedEffect(encounterState.scribeSessionId) { encounterState.scribeSessionId?.let { onStartScribe(it); encounterViewModel.scribeOpened() } }
    // An error shown stays until the user acts again: a form opened or a tab chosen clears it.
    LaunchedEffect(dialog, editing) { if (dialog != null || editing != null) viewModel.clearError() }
    val tab = state.selectedTab
    // Null for the summary tab, which has no Add form; that also hides the Add button below.
    val fields = chartFields[tab]
    Box(modifier = modifier.fillMaxSize()) {
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(patient.fullName, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
            TextButton(onClick = { dialog = "fhir" }) { Text("FHIR") }
            // Edit Patient opens the form over state.patient; while that is null nothing opens.
            if (auth.canWriteEMR()) TextButton(onClick = { editing = state.patient }) { Text("Edit Patient") }
            // Delete goes through the list view model and closes the chart from its completion
            // callback.
            if (auth.canWriteEMR()) TextButton(onClick = { state.patient?.let { listViewModel.deletePatient(it) { onClose() } } }) { Text("Delete") }
            IconButton(onClick = onClose, content = CloseChartIcon)
        }
        (state.error ?: encounterState.error)?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
        // The tab row uses the enum ordinal as its index. This holds because the tabs are drawn in
        // entries order.
        ScrollableTabRow(selectedTabIndex = state.selectedTab.ordinal) {
            PatientDetailViewModel.Tab.entries.forEach { tab ->
                Tab(
                    selected = tab == state.selectedTab,
                    onClick = { viewModel.clearError(); viewModel.selectTab(tab) },
                    text = { Text(tab.name.lowercase().replaceFirstChar { it.uppercase() }) }
                )
            }
        }
        val rows: List<String> = when (state.selectedTab) {
            PatientDetailViewModel.Tab.SUMMARY -> emptyList()
            PatientDetailViewModel.Tab.PROBLEMS -> state.problems.map { "${it.description} (${it.icd10Code}) · ${it.status}" }
            // On the medications tab the text rows are drug interaction warnings, not the
            // medications. The medications are drawn as cards below whenever any exist.
            PatientDetailViewModel.Tab.MEDICATIONS -> state.drugInteractions.map { "⚠ ${it.description}" }
            PatientDetailViewModel.Tab.ALLERGIES -> state.allergies.map { "${it.allergen} · ${it.reaction ?: ""} · ${it.criticality}" }
            PatientDetailViewModel.Tab.VITALS -> state.vitalsHistory.map { "BP ${it.bpSystolic}/${it.bpDiastolic} · HR ${it.heartRate} · BMI ${it.bmi ?: "-"}" }
            PatientDetailViewModel.Tab.LABS -> state.recentLabs.map { "${it.testName}: ${it.value ?: ""} ${it.unit ?: ""} · ${it.interpretation}" }
            PatientDetailViewModel.Tab.ENCOUNTERS -> state.encounters.map { "${it.encounterType} · ${it.reasonForVisit ?: ""} · ${it.status}" }
        }
        // The records behind the rows that offer Edit.
        val records: List<Any> = if (tab == PatientDetailViewModel.Tab.PROBLEMS) state.problems else if (tab == PatientDetailViewModel.Tab.ALLERGIES) state.allergies else emptyList()
        // Branches are tried in order: summary first; then medications, encounters or labs with
        // their own lists when those lists are non-empty; then a placeholder when there are no
        // rows; otherwise plain text rows.
        when {
            state.selectedTab == PatientDetailViewModel.Tab.SUMMARY -> PatientSummaryTab(patient)
            state.selectedTab == PatientDetailViewModel.Tab.MEDICATIONS && state.medications.isNotEmpty() -> LazyColumn {
                items(rows) { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(16.dp, 4.dp)) }
                items(state.medications) { med ->
                    Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                        // Dose and unit are joined and trimmed, so dose "5" with unit "mg" gives
                        // "5 mg", and a missing unit gives "5".
                        MedicationRow(Medication2(med.drugName, "${med.dose ?: ""} ${med.doseUnit ?: ""}".trim(), med.frequency ?: ""))(this)
                        Row(modifier = Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Shows the e-prescribe outcome once one has arrived, and the
                            // medication status before that.
                            Text(ePrescribed[med.id] ?: "${med.status}", modifier = Modifier.weight(1f))
                            if (auth.canWriteEMR()) ChartRowActions(med, viewModel) { editing = med }
                            if (auth.canWriteEMR()) TextButton(onClick = {
                                viewModel.ePrescribe(med) { r -> ePrescribed[med.id] = r.exceptionOrNull()?.message ?: "Prescription sent" }
                            }) { Text("e-Prescribe") }
                        }
                    }
                }
            }
            state.selectedTab == PatientDetailViewModel.Tab.ENCOUNTERS && state.encounters.isNotEmpty() -> LazyColumn {
                items(state.encounters) { encounter ->
                    Row(modifier = Modifier.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("${encounter.encounterType} · ${encounter.reasonForVisit ?: ""} · ${encounter.status}", modifier = Modifier.weight(1f))
                        // A signed encounter shows a label instead of the button. The signer is
                        // the current user's first and last name joined by a space, falling back
                        // to the username, or "" when there is no user.
                        if (encounter.isSigned) Text("Signed")
                        else if (auth.canWriteEMR()) TextButton(onClick = {
                            val user = auth.getCurrentUser()
                            encounterViewModel.signEncounter(encounter.id, listOfNotNull(user?.firstName, user?.lastName).joinToString(" ").ifBlank { user?.username ?: "" })
                        }) { Text("Sign") }
                    }
                }
            }
            // Critical labs come first, each with an Acknowledge button, followed by every lab
            // row. With no critical labs the tab falls to the generic list.
            state.selectedTab == PatientDetailViewModel.Tab.LABS && state.criticalLabs.isNotEmpty() -> LazyColumn {
                items(state.criticalLabs) { lab ->
                    Row(modifier = Modifier.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("CRITICAL ${lab.testName}: ${lab.value ?: ""}", color = MaterialTheme.colorScheme.error, modifier = Modifier.weight(1f))
                        TextButton(onClick = { viewModel.acknowledgesCriticalLab(lab.id) }) { Text("Acknowledge") }
                    }
                }
                items(rows) { Text(it, modifier = Modifier.padding(16.dp, 4.dp)) }
            }
            // Also reached by the medications, encounters and labs tabs when their lists gave no
            // rows.
            rows.isEmpty() -> PlaceholderTab("Nothing recorded yet")
            else -> LazyColumn { itemsIndexed(rows) { i, row ->
                Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(row, modifier = Modifier.weight(1f).padding(vertical = 8.dp))
                    // For problems and allergies, rows and records are built from the same list in
                    // the same order, so row i edits record i. Other tabs have no records and show
                    // no actions.
                    records.getOrNull(i)?.let { if (auth.canWriteEMR()) ChartRowActions(it, viewModel) { editing = it } }
                }
            } }
        }
    }
    // Adding to a tab needs EMR write access; an encounter also starts the scribe, which needs the scribe.
    if (fields != null && auth.canWriteEMR() && (tab != PatientDetailViewModel.Tab.ENCOUNTERS || auth.canUseScribe())) {
        // Drawn over the column in the bottom-end corner, so the button floats above the tab
        // content.
        Box(modifier = Modifier.fillMaxSize().padding(16.dp), contentAlignment = Alignment.BottomEnd) {
            Button(onClick = { dialog = "add" }) { Text(if (tab == PatientDetailViewModel.Tab.ENCOUNTERS) "New Encounter" else "Add") }
        }
    }
    }
    // A saved encounter form creates the encounter with the typed reason and starts its scribe
    // session, which the scribeSessionId effect above then opens. Other tabs go through
    // addFromFields. The title is the tab name capitalised, e.g. "Vitals".
    when (dialog) {
        "add" -> FieldsDialog(tab.name.lowercase().replaceFirstChar { it.uppercase() }, fields.orEmpty(), onDismiss = { dialog = null }, onSave = { v ->
            if (tab == PatientDetailViewModel.Tab.ENCOUNTERS) encounterViewModel.createEncounterAndStartScribe(Encounter(patientId = patient.id, reasonForVisit = v[0]))
            else viewModel.addFromFields(tab, v)
        })
        // The patient's resource, then its problems', medications' and allergies'.
        "fhir" -> FhirExportDialog((listOfNotNull(viewModel.exportPatientToFHIR()) + viewModel.exportProblemsToFHIR() + viewModel.exportMedicationsToFHIR() +
            viewModel.exportAllergiesToFHIR()).joinToString(",\n", "[\n", "\n]"), onDismiss = { dialog = null })
    }
    // The patient uses the new-patient fields and can be saved only with a readable date of birth;
    // records use their tab's fields. Both start from fieldValues, and a saved patient is reported
    // in the context's form.
    editing?.let { item ->
        FieldsDialog(if (item is Patient) "Edit Patient" else "Edit ${tab.name.lowercase()}", if (item is Patient) newPatientFields else fields.orEmpty(),
            onDismiss = { editing = null }, onSave = { v -> viewModel.editFromFields(item, v) { onPatientSaved(it.toPatient2()) } },
            canSave = { item !is Patient || newPatient(it) != null }, initial = fieldValues(item))
    }
}

/** The tab the next chart opens on (the "Prescriptions" quick action opens medications). */
internal var chartStartTab by mutableStateOf(PatientDetailViewModel.Tab.SUMMARY)

/**
 * A padded lazy column whose items come from the summary list built for this patient.
 */
@Composable
internal fun PatientSummaryTab(patient: Patient2) {
    LazyColumn(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = PatientSummaryTabList(patient)
    )
}

/**
 * Lazy item content that shows the patient's full name as a bold headline.
 */
internal class PatientSummaryTabHeader(private val patient: Patient2) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            patient.fullName,
            style = MaterialTheme.typography.headlineSmall,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Card content listing MRN, birth date with age label, and gender. Phone and email rows appear
 * only when set.
 */
internal class PatientInfoCardContent(private val patient: Patient2) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text("MRN: ${patient.mrn}")
            Text("Born: ${patient.dateOfBirth} (${patient.ageLabel})")
            Text("Gender: ${patient.gender.displayName}")
            patient.phone?.let { Text("Phone: $it") }
            patient.email?.let { Text("Email: $it") }
        }
    }
}

/**
 * A centred message in the muted onSurfaceVariant colour, filling the space a tab's list would
 * take.
 */
@Composable
internal fun PlaceholderTab(message: String) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(message, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
