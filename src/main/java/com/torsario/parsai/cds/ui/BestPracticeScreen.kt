/*
 * Lists a patient's best practice advisories in a Scaffold and keeps two pieces of screen state:
 * the id of the one expanded advisory and the advisory whose defer dialog is open. Cards switch
 * expansion through toggleExpanded. showDeferDialog is handed to the content, and while it holds
 * an advisory, DeferDialogUpdate is shown after the Scaffold until it is confirmed or cancelled.
 * The helper composables build the parts of each card: evidence with a colored level badge,
 * recommended action buttons, a collapsible reference list and the defer dialog with its day
 * choice.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.BestPracticeAdvisory
import com.torsario.parsai.cds.CDSEventBase
import com.torsario.parsai.cds.EvidenceInfo
import com.torsario.parsai.cds.EvidenceLevel
import com.torsario.parsai.cds.RecommendedAction

/**
 * Best practice advisories for a patient: each card opens to its evidence, recommended actions,
 * defer and acknowledge (the body is BestPracticeScreenContent and BestPracticeCardContent).
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun BestPracticeScreen(
    advisories: List<BestPracticeAdvisory>,
    onAdvisoryClick: (BestPracticeAdvisory) -> Unit,
    onActionClick: (BestPracticeAdvisory, RecommendedAction) -> Unit,
    onAcknowledge: (BestPracticeAdvisory) -> Unit,
    onDefer: (BestPracticeAdvisory, Int) -> Unit,
    isLoading: Boolean = false
) {
    // Both states are remembered without a key, so they survive recomposition and a new advisories
    // list but reset when the screen leaves composition; null means nothing is expanded and no
    // dialog is open.
    val expandedAdvisoryId = remember { mutableStateOf<String?>(null) }
    val showDeferDialog = remember { mutableStateOf<BestPracticeAdvisory?>(null) }
    // The title shows advisories.size, so an empty list reads (0).
    Scaffold(topBar = { TopAppBar(title = { Text("Best Practice Advisories (${advisories.size})") }) }) { padding ->
        BestPracticeScreenContent(isLoading, advisories, expandedAdvisoryId, onAdvisoryClick, onActionClick, onAcknowledge, showDeferDialog)(padding)
    }
    // With no deferPeriod on the advisory, the dialog starts at 30 days; DeferDialogUpdate returns
    // a composable lambda, invoked at once.
    showDeferDialog.value?.let { advisory ->
        DeferDialogUpdate(advisory.condition, advisory.deferPeriod ?: 30, { days ->
            showDeferDialog.value = null
            // The dialog state is cleared before onDefer runs, so the dialog closes whatever the
            // callback does.
            onDefer(advisory, days)
        }, { showDeferDialog.value = null })()
    }
}

/**
 * An object sharing the screen function's name, grouping composables called as
 * BestPracticeScreen.emptyBpaState and BestPracticeScreen.bestPracticeCard.
 */
internal object BestPracticeScreen {
    @Composable
    fun emptyBpaState() = EmptyBpaStateUpdate()()

    @Composable
    fun bestPracticeCard(
        advisory: BestPracticeAdvisory,
        isExpanded: Boolean,
        onToggleExpand: () -> Unit,
        onDetailClick: () -> Unit,
        onActionClick: (RecommendedAction) -> Unit,
        onAcknowledge: () -> Unit,
        onDefer: () -> Unit
    ) {
        Card(Modifier.fillMaxWidth()) {
            // A tap anywhere on the header column toggles expansion; the Details button inside
            // takes its own taps and calls onDetailClick instead.
            Column(Modifier.fillMaxWidth().clickable(onClick = onToggleExpand).padding(16.dp)) {
                Text(advisory.condition, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(advisory.recommendation, style = MaterialTheme.typography.bodyMedium)
                TextButton(onClick = onDetailClick) { Text("Details") }
            }
            // The body stays composed while isExpanded is true and through its exit animation;
            // BestPracticeCardContent returns a lambda run in the AnimatedVisibility scope.
            AnimatedVisibility(isExpanded) { BestPracticeCardContent(advisory, onActionClick, onDefer, onAcknowledge)(this) }
        }
    }
}

@Composable
internal fun EmptyBPAState() {
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text("No best practice advisories apply to this patient", style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * Returns the advisory's id as a key of type Any; two advisories with the same id get the same
 * key.
 */
internal fun advisoryKey(advisory: BestPracticeAdvisory): Any = advisory.id

/**
 * Returns a click handler. Tapping the expanded advisory collapses it, and tapping any other makes
 * that one the only expanded advisory. Example: with a expanded, tapping b sets b, and tapping b
 * again sets null.
 */
internal fun toggleExpanded(advisory: BestPracticeAdvisory, expandedAdvisoryId: MutableState<String?>): () -> Unit = {
    expandedAdvisoryId.value = if (expandedAdvisoryId.value == advisory.id) null else advisory.id
}

@Composable
internal fun evidenceSection(evidence: EvidenceInfo) {
    // Levels A, B and C each get their own color and label; every other level falls to the Expert
    // Opinion badge.
    val (levelColor, levelText) = when (evidence.evidenceLevel) {
        EvidenceLevel.LEVEL_A -> Color(0xFF388E3C) to "Level A"
        EvidenceLevel.LEVEL_B -> Color(0xFF1976D2) to "Level B"
        EvidenceLevel.LEVEL_C -> Color(0xFFF57C00) to "Level C"
        else -> Color(0xFF757575) to "Expert Opinion"
    }
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Evidence", style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
            // The badge background is the level color at 10% alpha, with the text in the full
            // color.
            Surface(shape = RoundedCornerShape(4.dp), color = levelColor.copy(alpha = 0.1f)) { EvidenceBadgeContent(levelColor, levelText)() }
        }
        Text(evidence.summary, style = MaterialTheme.typography.bodySmall)
        Text("Source: ${evidence.guidelineSource}", style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
internal fun recommendedActionButton(action: RecommendedAction, onClick: () -> Unit) {
    OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) { Text(action.description) }
}

@Composable
internal fun referencesCollapsible(references: List<*>) {
    // Each call site keeps its own open flag, starting collapsed.
    val isExpanded = remember { mutableStateOf(false) }
    TextButton(onClick = { isExpanded.value = !isExpanded.value }) { Text("References (${references.size})") }
    // The button counts every reference; the expanded part gets only the elements that are
    // CDSEventBase, filtered by type.
    AnimatedVisibility(isExpanded.value) { ReferencesCollapsibleContent(references.filterIsInstance<CDSEventBase>())(this) }
}

@Composable
internal fun ReferenceCard(reference: CDSEventBase) {
    Card(Modifier.fillMaxWidth()) { ReferenceCardContent(reference)() }
}

@Composable
internal fun DeferDialog(advisoryName: String, defaultDays: Int, onConfirm: (Int) -> Unit, onDismiss: () -> Unit) {
    // Seeded from defaultDays on the dialog's first composition; without a key it keeps the chosen
    // value across recompositions and ignores later changes of defaultDays while open.
    val selectedDays = remember { mutableStateOf(defaultDays) }
    // A tap outside or back calls onDismiss just as Cancel does; Defer hands over the days
    // selected at that moment.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { DeferDialogTitle() },
        text = { DeferDialogContent(advisoryName, selectedDays).invoke() },
        confirmButton = { Button(onClick = { onConfirm(selectedDays.value) }) { Text("Defer") } },
        dismissButton = { TextButton(onClick = onDismiss) { DeferDialogCancelText(this) } }
    )
}
