/*
 * Compose building blocks for a drug-allergy alert: severity badges, colored headers, cards for
 * the ordered drug, the patient allergy, cross-reactivity and alternatives, plus the action rows
 * and the override dialog. Severity values pick the colors, the messages and which buttons appear.
 * AlertSeverity describes the alert, and ReactionSeverity describes the recorded reaction.
 * HARD_STOP removes the confirm and acknowledge paths. Most cards wrap a separate content
 * composable, several of which are built first and then invoked inside the container. Interaction
 * state is either hoisted to the caller as MutableState (acknowledgement, alternatives visibility)
 * or remembered locally (override reason and notes), and user choices reach the caller through
 * callbacks.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.AlertSeverity
import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.ClinicalRuleBase
import com.torsario.parsai.cds.DrugInfo
import com.torsario.parsai.cds.OverrideReason
import com.torsario.parsai.cds.PatientAllergy
import com.torsario.parsai.cds.ReactionSeverity
import com.torsario.parsai.cds.ValueBase

/**
 * Severity badge for allergy reactions.
 */
@Composable
fun ReactionSeverityBadge(severity: ReactionSeverity) {
    // Each reaction severity maps to one strong color and its label; that color tints the
    // background below and is also passed on to the content.
    val (color, label) = when (severity) {
        ReactionSeverity.SEVERE -> Pair(Color(0xFFB71C1C), "SEVERE")
        ReactionSeverity.MODERATE -> Pair(Color(0xFFE65100), "MODERATE")
        ReactionSeverity.MILD -> Pair(Color(0xFF558B2F), "MILD")
        ReactionSeverity.UNKNOWN -> Pair(Color(0xFF757575), "UNKNOWN")
    }

    // The background is the label color at 15% opacity, so SEVERE's dark red becomes a pale red
    // wash behind the red label.
    val backgroundColor = color.copy(alpha = 0.15f)

    Surface(
        shape = RoundedCornerShape(4.dp),
        color = backgroundColor
    ) {
        // The content helper returns a composable lambda that is invoked right away; the color
        // travels as its packed value converted to Long.
        ReactionSeverityBadgeContent(label, color.value.toLong())()
    }
}

/**
 * Action buttons for the allergy alert dialog.
 */
@Composable
fun AllergyActionButtons(
    severity: AlertSeverity,
    isCrossReactive: Boolean,
    onOverride: () -> Unit,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Layout is a full-width confirm button on its own line, then Override and Cancel Order
    // sharing one row. For example, HARD_STOP shows only Cancel Order, while a cross-reactive
    // WARNING shows "Proceed with Caution", Override and Cancel Order.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Confirm is shown for every severity except hard stops, and sits alone above
        // the override and cancel row.
        if (severity != AlertSeverity.HARD_STOP) Button(
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF2E7D32))
        ) {
            // The label depends only on isCrossReactive, so a cross-reactive WARNING or INFO reads
            // "Proceed with Caution".
            ConfirmButtonContent(isCrossReactive = isCrossReactive)
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Overriding is not offered for hard stops
            if (severity != AlertSeverity.HARD_STOP) {
                // With weight 1f each, the two outlined buttons split the row evenly; for a hard
                // stop Cancel Order alone fills the row.
                OutlinedButton(
                    onClick = onOverride,
                    modifier = Modifier.weight(1f)
                ) { Text("Override") }
            }
            // Cancel Order is not gated by severity, so a hard stop still leaves a way to drop the
            // order.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.weight(1f),
                colors = ButtonDefaults.outlinedButtonColors(
                    contentColor = Color(0xFFD32F2F)
                )
            ) { Text("Cancel Order") }
        }
    }
}

/**
 * Header card showing allergy alert title.
 */
@Composable
fun AllergyAlertHeader(isCrossReactive: Boolean, severity: AlertSeverity) {
    // Header color follows the alert severity: red for HARD_STOP, orange for WARNING, blue for
    // INFO.
    val backgroundColor = when (severity) {
        AlertSeverity.HARD_STOP -> Color(0xFFB71C1C)
        AlertSeverity.WARNING -> Color(0xFFE65100)
        AlertSeverity.INFO -> Color(0xFF1976D2)
    }

    Surface(modifier = Modifier.fillMaxWidth(), color = backgroundColor) {
        // The content helper receives both flags and is invoked immediately inside the full-width
        // surface.
        AllergyAlertHeaderContent(isCrossReactive, severity)()
    }
}

/**
 * Alternative medication item.
 */
@Composable
fun AlternativeMedicationItem(alternative: ClinicalCheckBase, onClick: (() -> Unit)?) {
    // Only a non-null onClick makes the item clickable, so a read-only list has no touch target.
    val itemModifier = if (onClick != null) Modifier.fillMaxWidth().clickable(onClick = onClick) else Modifier.fillMaxWidth()
    Surface(
        modifier = itemModifier,
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
        shadowElevation = 2.dp
    ) {
        // The content helper takes a non-null callback, so an empty lambda is passed when the item
        // is not clickable.
        AlternativeMedicationItemContent(alternative, onClick ?: {})()
    }
}

/**
 * Alternatives section card.
 */
@Composable
fun AlternativesSection(
    alternatives: List<ClinicalCheckBase>,
    showAlternatives: Boolean,
    onToggleAlternatives: () -> Unit,
    onAlternativeClick: ((ClinicalCheckBase) -> Unit)?
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFE8F5E9))
    ) {
        // The content lambda is invoked with the Card's ColumnScope receiver; expansion is
        // controlled by the caller through showAlternatives and onToggleAlternatives.
        AlternativesSectionContent(onToggleAlternatives, showAlternatives, alternatives, onAlternativeClick).invoke(this)
    }
}

/**
 * Cross-reactivity card showing drug relationship info.
 */
@Composable
fun CrossReactivityCard(alert: ClinicalRuleBase, currentDrug: DrugInfo) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFF3E0))
    ) {
        // The card adds no padding of its own; CrossReactivityContent pads its text by 16dp.
        CrossReactivityContent(alert = alert, currentDrug = currentDrug)
    }
}

/**
 * Drug info card showing ordered medication.
 */
@Composable
fun OrderedDrugCard(drug: DrugInfo) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
    ) {
        OrderedDrugCardContent(drug)
    }
}

/**
 * Patient allergy information card.
 */
@Composable
fun PatientAllergyInfo(patientAllergies: String, allergy: ValueBase = object : ValueBase() {}) {
    // The allergy parameter defaults to an empty anonymous ValueBase, so callers that only have
    // the text can omit it.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE))
    ) {
        // PatientAllergyInfoRow is built from both arguments, and its Content member is called
        // with that instance as receiver.
        with(PatientAllergyInfoRow(patientAllergies, allergy)) { Content() }
    }
}

/**
 * Reaction history section card.
 */
@Composable
fun ReactionHistorySection(expanded: Boolean, onViewHistory: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE))
    ) {
        // The third argument is always null here, and the built content is invoked with the Card's
        // ColumnScope.
        ReactionHistoryColumnContent(onViewHistory, expanded, null)(this)
    }
}

/**
 * Warning message with severity-specific styling.
 */
@Composable
fun WarningMessageCard(isCrossReactive: Boolean, severity: AlertSeverity) {
    // Only HARD_STOP splits on cross-reactivity; WARNING and INFO share the blue note whatever
    // isCrossReactive is. For example, (WARNING, true) gives "Allergy information noted".
    val (backgroundColor, textColor, message) = when {
        severity == AlertSeverity.HARD_STOP && !isCrossReactive ->
            Triple(Color(0xFFFFEBEE), Color(0xFFC62828),
                "This medication matches a documented allergy. Ordering is not recommended.")
        // A cross-reactive hard stop is styled orange and worded as caution instead of as a direct
        // allergy match.
        severity == AlertSeverity.HARD_STOP && isCrossReactive ->
            Triple(Color(0xFFFFF3E0), Color(0xFFE65100),
                "Cross-reactivity risk identified. Exercise caution and monitor closely.")
        else ->
            Triple(Color(0xFFE3F2FD), Color(0xFF1565C0),
                "Allergy information noted. Please review before proceeding.")
    }
    Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(8.dp), color = backgroundColor) {
        // The text color is passed as its packed color value converted to Long.
        WarningMessageCardContent(textColor.value.toLong(), message)()
    }
}

/**
 * Label of the allergy confirm button.
 */
@Composable
fun ConfirmButtonContent(isCrossReactive: Boolean) {
    Text(if (isCrossReactive) "Proceed with Caution" else "Confirm")
}

/**
 * Body of the cross-reactivity card: the ordered drug, its class and the documented allergen.
 */
@Composable
fun CrossReactivityContent(alert: ClinicalRuleBase, currentDrug: DrugInfo) {
    // drugClass may be null, and then the text reads e.g. "DrugA (class unknown) may cross-react
    // with AllergenB".
    Text(
        "${currentDrug.name} (${currentDrug.drugClass ?: "class unknown"}) may cross-react with ${alert.allergyDetail.allergen}",
        Modifier.padding(16.dp),
        color = Color(0xFFE65100)
    )
}

/**
 * Top of the drug-allergy dialog: the alert header and the patient whose documented allergy matched.
 */
@Composable
fun AllergyAlertDialogHeader(patientName: String, allergy: PatientAllergy) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The header is fixed to a non-cross-reactive HARD_STOP, whatever the allergy's own
        // reaction severity.
        AllergyAlertHeader(isCrossReactive = false, severity = AlertSeverity.HARD_STOP)
        // The patient name goes into PatientAllergyInfo's patientAllergies text, and the matched
        // allergy goes into its allergy parameter.
        PatientAllergyInfo(patientName, allergy)
    }
}

/**
 * The documented allergy the ordered drug matched, with its reaction severity.
 */
@Composable
fun AllergyMatchCard(allergy: PatientAllergy) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFFFFEBEE))
    ) {
        // SpaceBetween puts the allergen label at the start and the reaction badge at the end of
        // the row.
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Allergy: ${allergy.allergen}", color = Color(0xFFC62828), fontWeight = FontWeight.Bold)
            // The badge shows the reaction severity recorded for this allergy, which is separate
            // from the alert severity used by the headers and warnings.
            ReactionSeverityBadge(allergy.severity)
        }
    }
}

/**
 * The rule the order triggered, as the warning for its severity.
 */
@Composable
fun RuleBaseAlertItem(allergyAlert: ClinicalRuleBase) {
    // isCrossReactive is fixed to false, so a HARD_STOP rule gets the red documented-allergy
    // message and any other severity gets the blue note.
    WarningMessageCard(isCrossReactive = false, severity = allergyAlert.severity)
}

/**
 * Actions of the drug-allergy dialog: acknowledging and overriding wait until the prescriber has
 * ticked that the allergy was reviewed; cancelling the order does not.
 */
@Composable
fun DrugAllergyActionButtons(
    isAcknowledged: MutableState<Boolean>,
    onAcknowledge: () -> Unit,
    showAlternatives: MutableState<Boolean>,
    onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
    onOverrideRequest: () -> Unit,
    onCancel: () -> Unit,
    isHardStop: Boolean = false
) {
    Card(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp)) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The whole row toggles the caller-owned flag; the Checkbox has a null
            // onCheckedChange, so each tap is handled once, by the row.
            Row(
                modifier = Modifier.fillMaxWidth().clickable { isAcknowledged.value = !isAcknowledged.value },
                verticalAlignment = Alignment.CenterVertically
            ) {
                Checkbox(checked = isAcknowledged.value, onCheckedChange = null)
                Text("I have reviewed the documented allergy")
            }
            // Acknowledge and Override stay disabled until isAcknowledged is true; the flag lives
            // in the caller, so it survives recomposition and the caller controls resetting it.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A hard stop is only overridden with a reason or cancelled, never acknowledged
                if (!isHardStop) Button(onClick = onAcknowledge, modifier = Modifier.weight(1f), enabled = isAcknowledged.value) {
                    Text("Acknowledge")
                }
                // Override remains available for hard stops, but it still waits for the review
                // tick.
                Button(
                    onClick = onOverrideRequest,
                    modifier = Modifier.weight(1f),
                    enabled = isAcknowledged.value,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFD32F2F))
                ) { Text("Override") }
            }
            // Cancel is never gated by the review tick.
            OutlinedButton(
                onClick = onCancel,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Color(0xFFD32F2F))
            ) {
                // The content flag is true only when an alternative handler exists and the
                // alternatives are shown; a null onSelectAlternative gives false even when
                // showAlternatives is true.
                AllergyActionButtonsCancelContent(onSelectAlternative != null && showAlternatives.value).invoke(this)
            }
        }
    }
}

/**
 * Override of a drug-allergy alert: a reason and optional notes, both recorded with the override.
 */
@Composable
fun OverrideAllergyDialog(matchedDrugName: String, onConfirm: (OverrideReason, String?) -> Unit, onDismiss: () -> Unit) {
    // Reason and notes are remembered inside the dialog, so they start empty each time the dialog
    // enters composition.
    val selectedReason = remember { mutableStateOf<OverrideReason?>(null) }
    val comment = remember { mutableStateOf("") }
    // Confirm is enabled only once a reason is chosen, and the let guard repeats that check on
    // click. Blank notes are sent as null, so notes of "   " yield onConfirm(reason, null).
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Override allergy alert: $matchedDrugName") },
        text = { OverrideReasonDialogContent(selectedReason, comment) },
        confirmButton = {
            Button(
                onClick = { selectedReason.value?.let { onConfirm(it, comment.value.ifBlank { null }) } },
                enabled = selectedReason.value != null
            ) { Text("Confirm Override") }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Cancel") } }
    )
}
