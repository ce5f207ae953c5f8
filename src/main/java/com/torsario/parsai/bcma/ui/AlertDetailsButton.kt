/*
 * Icon button that requests the alert dialog by setting the caller's shared flag to true.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun BoxScope.AlertDetailsButton(showAlertDialog: MutableState<Boolean>) {
    // It never resets the flag.
    IconButton(onClick = { showAlertDialog.value = true }, content = AlertsIcon.content)
}
