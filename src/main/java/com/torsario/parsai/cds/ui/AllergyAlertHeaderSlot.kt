/*
 * Adapts the header inputs to a no-argument composable, so the header can fill a plain composable
 * slot.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.AlertSeverity

/**
 * Header with visual alert indicator.
 */
internal class AllergyAlertHeaderSlot(
        private val isCrossReactivity: Boolean,
        private val severity: AlertSeverity,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AllergyAlertHeader(isCrossReactivity, severity)
    }
}
