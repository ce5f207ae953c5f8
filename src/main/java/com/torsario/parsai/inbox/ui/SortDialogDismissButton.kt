/*
 * Supplies the sort dialog's dismiss button as a composable function object that calls the
 * onDismiss given at construction; its label is INBOX_DISMISS_BUTTON_TEXT.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/** Dismiss [TextButton] in the sort dialog. */
internal class SortDialogDismissButton(
    private val onDismiss: () -> Unit,
) : Lambda<Unit>(2), (@Composable Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int): Unit {
        TextButton(onClick = onDismiss) { Text(INBOX_DISMISS_BUTTON_TEXT) }
    }
}
