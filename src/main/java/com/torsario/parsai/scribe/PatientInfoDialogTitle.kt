/*
 * Supplies a fixed "Patient Information (Optional)" text as a composable lambda without receiver,
 * fitting a dialog title slot.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal object PatientInfoDialogTitle {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Text("Patient Information (Optional)")
    }
}
