/*
 * Supplies a fixed "Patient Name" text as a composable lambda without receiver, the shape text
 * field label slots take.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal object PatientNameLabel {
    val content: @Composable () -> Unit = {
        androidx.compose.material3.Text("Patient Name")
    }
}
