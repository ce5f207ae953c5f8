/*
 * Lays out referral order entry as a list with two phases, both read from the view model's
 * referralOrderState. While the specialty is empty it shows a filterable list of specialties. Once
 * a specialty is set it shows that specialty, its providers and the rest of the form down to the
 * submit button. Edits go back to the view model, for diagnoses through
 * updateReferralOrderDetails. Two local flags open the letter preview and the diagnosis search
 * dialog, drawn after the Scaffold. The helpers below supply fixed labels and icons, the diagnosis
 * dialog parts, the letter text and a provider card body.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocalHospital
import androidx.compose.material.icons.filled.MedicalServices
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torsario.parsai.orders.DiagnosisCode
import com.torsario.parsai.orders.MedicalSpecialties
import com.torsario.parsai.orders.OrderViewModel
import com.torsario.parsai.orders.ReferralOrderState
import com.torsario.parsai.orders.ReferralProvider

/**
 * Referral order entry: specialty, provider, urgency, clinical question, history, follow-up,
 * diagnoses and special needs, with a preview of the referral letter, then submit. Call
 * viewModel.startReferralOrder() before showing it.
 */
@Composable
fun ReferralOrderScreen(
    viewModel: OrderViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
    onSubmit: () -> Unit = {},
) {
    // Two flows are collected: uiState holds the error message and the order-created flag, and
    // referralState holds the form being filled.
    val uiState = viewModel.uiState.collectAsState()
    val referralState = viewModel.referralOrderState.collectAsState()
    // The search text and both dialog flags are local to this composition; the view model never
    // sees them.
    val specialtySearchQuery = remember { mutableStateOf("") }
    val showReferralLetterDialog = remember { mutableStateOf(false) }
    val showDiagnosisDialog = remember { mutableStateOf(false) }

    // Re-runs only when orderCreatedSuccess changes value. ReferralOrderSubmitEffect checks
    // uiState and decides whether to call onSubmit.
    LaunchedEffect(uiState.value.orderCreatedSuccess) {
        ReferralOrderSubmitEffect(onSubmit, viewModel, uiState).submitIfSucceeded()
    }

    Scaffold(topBar = { ReferralOrderTopBar(onBack, viewModel, referralState)() }) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            item { ReferralPatientCard(referralState)(this) }
            // An empty specialty string is the not-yet-chosen case; any non-empty value switches
            // to the form branch.
            if (referralState.value.specialty.isEmpty()) {
                item { SpecialtySearchField(specialtySearchQuery)(this) }
                // Case-insensitive substring match on each name. An empty query keeps every
                // specialty, and "card" keeps any name containing "Card".
                val specialties = MedicalSpecialties.specialties.filter { it.contains(specialtySearchQuery.value, ignoreCase = true) }
                // Each specialty is a clickable card whose handler comes from
                // SelectSpecialtyAction for that entry.
                items(specialties) { specialty ->
                    Card(modifier = Modifier.fillMaxWidth().clickable(onClick = SelectSpecialtyAction(viewModel, specialty))) {
                        SpecialtyListItemContent(specialty)(this)
                    }
                }
            } else {
                item { ReferralStateCard(referralState, viewModel)(this) }
                // A provider is marked selected when its id matches. A null selectedProvider marks
                // none, and an empty availableProviders list adds no items.
                items(referralState.value.availableProviders) { provider ->
                    ReferralOrderComposables.providerCard(
                        provider,
                        referralState.value.selectedProvider?.id == provider.id,
                        SelectProviderAction(viewModel, provider)
                    )
                }
                item { ReferralUrgencyRow(referralState, viewModel)(this) }
                item { ClinicalQuestionField(referralState, viewModel)(this) }
                item { RelevantHistoryField(referralState, viewModel)(this) }
                item { ReferralOrderDropdownItem(referralState, viewModel)() }
                item {
                    // Tapping anywhere on the card opens the diagnosis dialog. With no diagnoses
                    // chosen, only the title shows.
                    OutlinedCard(modifier = Modifier.fillMaxWidth().clickable { showDiagnosisDialog.value = true }) {
                        Column(modifier = Modifier.padding(16.dp)) {
                            Text("Diagnosis", fontWeight = FontWeight.Medium)
                            referralState.value.diagnoses.forEach { Text("${it.code}: ${it.description}") }
                        }
                    }
                }
                item { SpecialNeedsCard(referralState, viewModel)(this) }
                item { ReferralLetterButton(showReferralLetterDialog, referralState)(this) }
                // The warning item exists only while errorMessage is non-null, and it sits just
                // above the submit button.
                uiState.value.errorMessage?.let { error -> item { WarningCard(error) } }
                item { SubmitReferralButton(viewModel, referralState)(this) }
            }
        }
    }

    // Both dialogs are drawn after the Scaffold, so they appear over it; each closes by resetting
    // its own flag.
    if (showReferralLetterDialog.value) {
        LetterPreviewDialogRecompose(referralState.value) { showReferralLetterDialog.value = false }()
    }
    if (showDiagnosisDialog.value) {
        // onSelect drops any diagnosis with the same code, then appends the picked one, so codes
        // stay unique. With [A, B], picking A gives [B, A] and picking C gives [A, B, C].
        ReferralOrderComposables.diagnosisSearchDialogReferral(
            diagnoses = referralState.value.diagnoses,
            onDismiss = { showDiagnosisDialog.value = false },
            onSelect = { dx ->
                viewModel.updateReferralOrderDetails(diagnoses = referralState.value.diagnoses.filter { it.code != dx.code } + dx)
                showDiagnosisDialog.value = false
            }
        )
    }
}

/**
 * The Back and clear icons carry content descriptions; the other icons here pass null, so screen
 * readers skip them.
 */
internal val ReferralOrderScreenBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = "Back")
}

internal val ReferralOrderScreenLambda5: @Composable () -> Unit = { Text("Search specialties...") }

internal val ReferralOrderScreenLambda6: @Composable () -> Unit = { Icon(Icons.Default.Search, contentDescription = null) }

internal val ReferralOrderScreenLambda8: @Composable () -> Unit = { Icon(Icons.Default.LocalHospital, contentDescription = null) }

internal val ReferralOrderScreenLambda9: @Composable () -> Unit = { Icon(Icons.Default.ChevronRight, contentDescription = null) }

internal val ReferralOrderScreenLambda10: @Composable () -> Unit = { Icon(Icons.Default.MedicalServices, contentDescription = null) }

internal val ReferralOrderScreenLambda11: @Composable () -> Unit = { Icon(Icons.Default.Close, contentDescription = "Clear specialty") }

/**
 * These are functions, unlike the values above, so each call returns a new lambda.
 */
internal fun ReferralOrderScreenLambda14(): @Composable () -> Unit = { Text("Clinical Question *") }

internal fun ReferralOrderScreenLambda15(): @Composable () -> Unit = { Text("What question should the consultant answer?") }

internal fun ReferralOrderScreenLambda16(): @Composable () -> Unit = { Text("Relevant History") }

internal fun ReferralOrderScreenLambda17(): @Composable () -> Unit = { Text("Pertinent history, medications, prior workup...") }

internal fun referralOrderScreenLambda7(): @Composable () -> Unit = { Icon(Icons.Default.Clear, contentDescription = "Clear") }

internal fun referralOrderScreenLambda19(): @Composable RowScope.() -> Unit = { Text("Preview Referral Letter") }

internal fun referralOrderScreenLambda20(): @Composable RowScope.() -> Unit = { Text("Submit Referral") }

/**
 * Search field over the common codes; tapping a code narrows the list to it.
 */
@Composable
internal fun diagnosisSearchContent(
    catalog: List<DiagnosisCode>,
    query: String,
    onQueryChange: (String) -> Unit,
    filtered: List<DiagnosisCode>,
    onFilteredChange: (List<DiagnosisCode>) -> Unit,
) {
    Column {
        // The filtered list is recomputed in onValueChange from the catalog, matching code or
        // description case-insensitively. It therefore changes only when the user types or taps a
        // row.
        OutlinedTextField(
            value = query,
            onValueChange = {
                onQueryChange(it)
                onFilteredChange(catalog.filter { dx -> dx.code.contains(it, true) || dx.description.contains(it, true) })
            },
            placeholder = { Text("Search ICD-10...") },
            singleLine = true
        )
        // Tapping a row narrows filtered to that single code, which the Select button then takes
        // as the first entry.
        filtered.forEach { dx ->
            Text("${dx.code}: ${dx.description}", modifier = Modifier.fillMaxWidth().clickable { onFilteredChange(listOf(dx)) }.padding(8.dp))
        }
    }
}

/**
 * Selects the first code of the filtered list.
 */
@Composable
internal fun diagnosisSearchConfirmButton(onSelect: (DiagnosisCode) -> Unit, filtered: List<DiagnosisCode>) {
    // Disabled while the list is empty. Otherwise it takes the first entry: the tapped code after
    // a tap, or the top match after typing.
    TextButton(onClick = { filtered.firstOrNull()?.let(onSelect) }, enabled = filtered.isNotEmpty()) { Text("Select") }
}

@Composable
internal fun diagnosisSearchDismissButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Cancel") }
}

@Composable
internal fun referralLetterPreviewTitle() {
    Text("Referral Letter Preview")
}

@Composable
internal fun referralLetterPreviewContent(state: ReferralOrderState) {
    LetterPreviewLazyColumn(state)()
}

@Composable
internal fun referralLetterPreviewConfirmButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) { Text("Close") }
}

/**
 * The letter as it stands in the form: addressee, patient, reason, diagnoses, history and urgency.
 */
@Composable
internal fun LazyItemScope.LetterPreviewItemContent(referralState: ReferralOrderState) {
    Text(
        buildString {
            // With no provider chosen, the letter is addressed to the specialty.
            appendLine("TO: ${referralState.selectedProvider?.name ?: referralState.specialty}")
            appendLine("FROM: ${referralState.providerName}")
            appendLine("RE: ${referralState.patientName}")
            // The blank line separates the header from the reason.
            appendLine()
            appendLine("REASON FOR REFERRAL:")
            appendLine(referralState.clinicalQuestion)
            // Each diagnosis is indented under the clinical question, one per line.
            referralState.diagnoses.forEach { appendLine("  - ${it.code}: ${it.description}") }
            // History appears only when it has non-whitespace text; blank history drops the
            // heading too.
            if (referralState.relevantHistory.isNotBlank()) {
                appendLine("RELEVANT HISTORY:")
                appendLine(referralState.relevantHistory)
            }
            appendLine("URGENCY: ${referralState.urgency.displayName}")
            // append, not appendLine, so the text ends without a trailing newline.
            append("FOLLOW-UP EXPECTATION: ${referralState.followUpExpectation.displayName}")
        },
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Name, credentials, practice and contact of a referral provider.
 */
@Composable
internal fun providerCardContent(provider: ReferralProvider, selected: Boolean) {
    Column(modifier = Modifier.padding(12.dp)) {
        // A bold name marks the selected provider; the rest of the card looks the same either way.
        Text("${provider.name}, ${provider.credentials}", fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        Text(provider.practiceName, style = MaterialTheme.typography.bodySmall)
        Text("${provider.address} - ${provider.phone}", style = MaterialTheme.typography.bodySmall)
        // Shown only when averageWaitDays is non-null: 5 reads "Next available: 5 days".
        provider.averageWaitDays?.let { Text("Next available: $it days", style = MaterialTheme.typography.bodySmall) }
    }
}
