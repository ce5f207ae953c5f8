package com.torsario.parsai.inbox.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Dismiss button of the defer dialog. */
internal class DeferDialogTextButtonLambda(private val onDismiss: () -> Unit) : (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Clicking only calls onDismiss and never defers. The button's content is the shared
        // messageDetailLambda24 from MessageDetailScreenComposables.
        TextButton(onClick = onDismiss, content = MessageDetailScreenComposables.messageDetailLambda24)
    }
}
