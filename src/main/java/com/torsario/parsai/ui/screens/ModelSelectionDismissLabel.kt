/*
 * Shows a Cancel text button that passes its click straight to the caller's dismiss callback,
 * leaving any selection unchanged.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torsario.parsai.R

/**
 * Dismiss button of the model selection dialog.
 */
@Composable
private fun ModelSelectionDismissLabel(onDismiss: () -> Unit) {
    // The label comes from resources, so it follows the app's locale.
    TextButton(onClick = onDismiss) { Text(stringResource(R.string.action_cancel)) }
}
