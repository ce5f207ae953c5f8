/*
 * Shows the drug interaction alert as a dialog and, when asked, an override dialog on top of it.
 * It remembers three visibility flags, works out the severity colour and whether the alert blocks,
 * and passes flags and callbacks down through the card, body and list content. A contraindicated
 * alert cannot be dismissed by back press or an outside tap.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.InteractionSeverity
import com.torsario.parsai.cds.OverrideReason
import com.torsario.parsai.cds.DrugInteraction

internal class DrugInteractionAlertDialogUpdater(
    private val interaction: DrugInteraction,
    private val onAcknowledge: () -> Unit,
    private val onOverride: (OverrideReason, String?) -> Unit,
    private val onCancel: () -> Unit,
    private val onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
    private val onDismiss: () -> Unit,
    private val `$changed`: Int,
    private val `$default`: Int
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        var onSelectAlternative = this.onSelectAlternative
        // Bit 4 of the default mask: no alternative handler was supplied.
        if ((`$default` and 0x10) != 0) { onSelectAlternative = null }
        // Remembered so the flags survive recomposition. All start false, so the mechanism, the
        // alternatives and the override dialog are hidden at first.
        val showMechanism: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showAlternatives: MutableState<Boolean> = remember { mutableStateOf(false) }
        val showOverrideDialog: MutableState<Boolean> = remember { mutableStateOf(false) }
        val severity = interaction.severity
        val severityColor = severityColor(severity)
        // Only CONTRAINDICATED blocks; every other severity allows back-press and outside-tap
        // dismissal.
        val isBlocking = severity == InteractionSeverity.CONTRAINDICATED
        // Keyed on both inputs, so the dismiss handler is rebuilt only when blocking or onDismiss
        // changes.
        Dialog(onDismissRequest = remember(isBlocking, onDismiss) {
            DrugInteractionAlertDialogDismiss(isBlocking, onDismiss)
        }, properties = DialogProperties(dismissOnBackPress = !isBlocking, dismissOnClickOutside = !isBlocking, usePlatformDefaultWidth = false), content = DrugInteractionAlertCard(interaction, severityColor, showMechanism, showAlternatives, onSelectAlternative, onAcknowledge, onCancel, showOverrideDialog))
        // This same state goes into the card, so content there can open this dialog, and both
        // handlers below close it.
        if (showOverrideDialog.value) {
            // For drugs named A and B, the title reads "Drug Interaction: A + B".
            DrugInteractionOverrideDialog(drugPair = "Drug Interaction: ${interaction.firstDrug.name} + ${interaction.secondDrug.name}", onOverride = remember(onOverride) {
                OverrideSubmitHandler(onOverride, showOverrideDialog)
            }, onDismiss = remember {
                OverrideDismissHandler(showOverrideDialog)
            })
        }
    }
}
