/*
 * Draws an add-person icon described as "Add Patient" for screen readers, for use as a slot
 * lambda.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PersonAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val EMRScreenLambda5: @Composable () -> Unit = {
    Icon(Icons.Default.PersonAdd, "Add Patient")
}
