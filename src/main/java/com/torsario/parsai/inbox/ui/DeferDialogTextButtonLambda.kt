package com.torsario.parsai.inbox.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** Dismiss button of the defer dialog. */
internal class DeferDialogTextButtonLambda(private val onDismiss: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Clicking only calls onDismiss and never defers. The button's content is the shared
        // MessageDialogCancelLabel.
        TextButton(onClick = onDismiss, content = MessageDialogCancelLabel)
    }
}
