/*
 * Renders a Cancel text button whose click calls onDismiss directly, with no filter state read or
 * changed.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Extracted from [FilterDialog]. */
internal class FilterDialogDismissButton(private val onDismiss: () -> Unit) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = onDismiss, content = { Text("Cancel") })
    }
}
