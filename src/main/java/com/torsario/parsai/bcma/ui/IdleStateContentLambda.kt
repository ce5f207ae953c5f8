/*
 * Captures the patient-scan and patient-list callbacks and renders IdleStateContent with them when
 * invoke is composed.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable

private class IdleStateContentLambda(
    private val onStartPatientScan: () -> Unit,
    private val onViewPatientList: () -> Unit
) {
    @Composable
    private fun invoke(): Unit {
        IdleStateContent(onStartPatientScan, onViewPatientList)
    }
}
