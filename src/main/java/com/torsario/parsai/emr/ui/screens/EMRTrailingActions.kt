/*
 * Draws two icon buttons into a row; tapping the first sets the shared showPatientSearch state to
 * true, so any composable reading that state recomposes.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class EMRTrailingActions(private val showPatientSearch: MutableState<Boolean>) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Search patient button
        IconButton(onClick = { showPatientSearch.value = true }, content = EMRScreenLambda4)

        // Button without an action
        IconButton(onClick = { }, content = EMRScreenLambda5)
    }
}
