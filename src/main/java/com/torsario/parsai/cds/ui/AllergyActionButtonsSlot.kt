/*
 * Adapts the allergy button callbacks to a no-argument composable, so the buttons can be passed
 * wherever a plain composable slot is expected.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.AlertSeverity

/**
 * Action buttons for allergy alerts.
 */
internal class AllergyActionButtonsSlot(
        private val severity: AlertSeverity,
        private val hasAlternatives: Boolean,
        private val onAcknowledge: () -> Unit,
        private val onOverride: () -> Unit,
        private val onCancel: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // onAcknowledge goes to the onConfirm parameter; named arguments bind each callback by
        // name rather than position.
        AllergyActionButtons(severity, hasAlternatives, onOverride = onOverride, onCancel = onCancel, onConfirm = onAcknowledge)
    }
}
