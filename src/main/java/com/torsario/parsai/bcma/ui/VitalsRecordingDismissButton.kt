/*
 * Shows a text button that calls onDismiss directly when clicked, its content drawn by
 * administrationLambda11.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

internal class VitalsRecordingDismissButton(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onDismiss, content = AdministrationScreenLambdas.administrationLambda11)
    }
}
