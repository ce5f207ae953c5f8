/*
 * Lays out the inside of the alert card as a column, with the severity banner on top and a lazy
 * list below whose items come from DrugInteractionAlertLazyContent. It holds no state of its own.
 * The three visibility flags and the callbacks come from the card and go unchanged into the list
 * content, so a flag toggled there recomposes every place that reads the same state object.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.ClinicalCheckBase
import com.torsario.parsai.cds.DrugInteraction

/**
 * Card body of the drug interaction alert: severity banner followed by the
 * lazily laid out alert content.
 */
internal class DrugInteractionAlertBody(
    private val interaction: DrugInteraction,
    private val severityColor: Long,
    private val showMechanism: MutableState<Boolean>,
    private val showAlternatives: MutableState<Boolean>,
    private val onSelectAlternative: ((ClinicalCheckBase) -> Unit)?,
    private val onAcknowledge: () -> Unit,
    private val onCancel: () -> Unit,
    private val showOverrideDialog: MutableState<Boolean>
) : @Composable ColumnScope.() -> Unit {

    /**
     * Runs as the Card's content lambda, so the receiver scope is the card's column, but the
     * layout below never reads it and builds its own Column instead.
     */
    @Composable
    override fun invoke(scope: ColumnScope) {
        // The banner sits outside the LazyColumn, so only the list scrolls. With three list items,
        // the list adds 2 × 16dp of gaps plus 40dp of vertical padding.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Banner
            interactionSeverityBanner(interaction.severity)

            // Content
            LazyColumn(
                modifier = Modifier.fillMaxWidth().padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = DrugInteractionAlertLazyContent(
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
}
