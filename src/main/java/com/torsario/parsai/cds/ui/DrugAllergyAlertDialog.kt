package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.torsario.parsai.cds.AlertSeverity
import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.ClinicalRuleBase
import com.torsario.parsai.cds.OverrideReason

/**
 * Full-width dialog shown when a prescriber orders a drug that
 * matches a documented patient allergy.
 *
 * A hard-stop alert cannot be dismissed by back press or by tapping outside.
 *
 * @param onAcknowledge       Called when the prescriber acknowledges the alert.
 * @param onOverride          Called with reason + optional notes once an override is confirmed.
 * @param onCancel            Called when the prescriber cancels the order.
 * @param onSelectAlternative Called with the alternative drug the prescriber chooses.
 */
@Composable
fun DrugAllergyAlertDialog(
    allergyAlert: ClinicalRuleBase,
    patientName: String,
    onAcknowledge: () -> Unit,
    onOverride: (OverrideReason, String?) -> Unit,
    onCancel: () -> Unit,
    onSelectAlternative: ((ClinicalCheckBase) -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // override-confirmation sub-dialog; shown outside the main dialog
    val showOverrideDialog = remember { mutableStateOf(false) }
    // Passed down to DrugAllergyActionButtons, which reads and updates it; remembered here so it
    // survives recomposition of the dialog body.
    val isAcknowledged = remember { mutableStateOf(false) }
    // Starts true, so alternatives are offered by default; the action buttons receive the state
    // itself rather than its value.
    val showAlternatives = remember { mutableStateOf(true) }

    // Only HARD_STOP blocks back press and outside taps; every other severity keeps both dismissal
    // paths open.
    val isHardStop = allergyAlert.severity == AlertSeverity.HARD_STOP

    // The handler is rebuilt only when isHardStop or onDismiss changes, so a new severity takes
    // effect on the next composition.
    Dialog(
        onDismissRequest = remember(isHardStop, onDismiss) { DrugAllergyAlertDialogDismissAction(isHardStop, onDismiss) },
        properties = DialogProperties(
            dismissOnBackPress = !isHardStop,
            dismissOnClickOutside = !isHardStop,
            usePlatformDefaultWidth = false
        )
    ) {
        // Remembered inside the dialog content so the scroll position survives recomposition while
        // the dialog stays open.
        val scrollState = rememberScrollState()


        // Padding comes before clip, so the rounded shape is drawn inside the 16dp margin;
        // verticalScroll keeps the action buttons reachable when the cards overflow the screen.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
                .clip(MaterialTheme.shapes.large)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            AllergyAlertDialogHeader(patientName, allergyAlert.allergyDetail)

            OrderedDrugCard(allergyAlert.matchedDrug)

            if (allergyAlert.allergyDetail != null) {
                // The !! relies on the null check just above, since the smart cast does not apply
                // to this property.
                AllergyMatchCard(allergyAlert.allergyDetail!!)
            }

            RuleBaseAlertItem(allergyAlert)

            DrugAllergyActionButtons(
                isAcknowledged = isAcknowledged,
                onAcknowledge = onAcknowledge,
                showAlternatives = showAlternatives,
                onSelectAlternative = onSelectAlternative,
                onOverrideRequest = { showOverrideDialog.value = true },
                onCancel = onCancel,
                isHardStop = isHardStop
            )
        }
    }

    // Declared after the Dialog rather than inside its content, so the sub-dialog is a separate
    // window layered over the main one.
    if (showOverrideDialog.value) {
        OverrideAllergyDialog(
            matchedDrugName = allergyAlert.matchedDrug.name,
            onConfirm = OverrideConfirmAction(onOverride, showOverrideDialog),
            onDismiss = DismissOverrideAction(showOverrideDialog)
        )
    }
}
