/*
 * Wraps the alert body in a rounded, raised Material 3 card sized for the dialog window. The card
 * passes its constructor arguments, in the same order, to DrugInteractionAlertBody, which lays out
 * the banner and the list. The same state objects reach the body, so the flags stay shared across
 * the whole chain.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.DrugInteraction

/**
 * Dialog content of the drug interaction alert: a card holding
 * [DrugInteractionAlertBody].
 */
internal class DrugInteractionAlertCard(
    private val interaction: DrugInteraction,
    private val severityColor: Long,
    private val showMechanism: MutableState<Boolean>,
    private val showAlternatives: MutableState<Boolean>,
    private val onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
    private val onAcknowledge: () -> Unit,
    private val onCancel: () -> Unit,
    private val showOverrideDialog: MutableState<Boolean>
) : @Composable () -> Unit {

    /**
     * Used as the Dialog's content, and that dialog turns off the platform default width, so the
     * 0.95 fraction here sets the card width.
     */
    @Composable
    override fun invoke() {
        // Width is set before padding, so the 16dp inset falls inside the 95% width. In a 400dp
        // window the card surface is 380 − 32 = 348dp wide.
        Card(
            modifier = Modifier
                .fillMaxWidth(0.95f)
                .padding(16.dp),
            shape = RoundedCornerShape(20.dp),
            elevation = CardDefaults.cardElevation(defaultElevation = 12.dp),
            content = DrugInteractionAlertBody(
                interaction,
                severityColor,
                showMechanism,
                showAlternatives,
                onSelectAlternative,
                onAcknowledge,
                onCancel,
                showOverrideDialog
            )
        )
    }
}
