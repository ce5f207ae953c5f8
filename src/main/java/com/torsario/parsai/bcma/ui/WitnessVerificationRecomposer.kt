/*
 * Wraps WitnessVerificationDialog in an object whose invoke passes the stored medication name and
 * both callbacks through unchanged.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable

private class WitnessVerificationRecomposer(
    private val medicationName: String,
    private val onVerified: (String, String) -> Unit,
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        WitnessVerificationDialog(medicationName, onVerified, onDismiss)
    }
}
