/*
 * Supplies a fixed "MRN" text as a composable lambda without receiver, the shape text field label
 * slots take.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal object PatientMrnLabel {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Text("MRN")
    }
}
