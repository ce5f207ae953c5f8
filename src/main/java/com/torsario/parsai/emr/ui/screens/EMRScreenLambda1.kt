/*
 * Hint text lambda listing name, MRN and DOB as patient search keys.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val EMRScreenLambda1: @Composable () -> Unit = {
    Text("Search patients by name, MRN, DOB...")
}
