/*
 * Draws a search icon described as "Search Patients", the label screen readers announce for it.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val EMRScreenLambda4: @Composable () -> Unit = {
    Icon(Icons.Default.Search, "Search Patients")
}
