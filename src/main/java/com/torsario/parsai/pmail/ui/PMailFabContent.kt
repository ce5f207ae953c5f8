/*
 * Shows an extended floating action button that opens the compose screen and gives long-press
 * haptic feedback when tapped.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.torsario.parsai.pmail.PMailViewModel

@Composable
internal fun PMailFabContent(
    haptics: HapticFeedback,
    viewModel: PMailViewModel,
) {
    // The theme colors are read here during composition, because MaterialTheme.colorScheme is a
    // composable getter and cannot be read inside the onClick lambda.
    val primary = MaterialTheme.colorScheme.primary
    val onPrimary = MaterialTheme.colorScheme.onPrimary
    // The icon has no content description because the "Compose" text label beside it already names
    // the action.
    ExtendedFloatingActionButton(
        text = { Text("Compose") },
        icon = { Icon(Icons.Default.Edit, contentDescription = null) },
        onClick = {
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            viewModel.openCompose()
        },
        containerColor = primary,
        contentColor = onPrimary,
    )
}
