package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import java.util.Date

/** Restart block that recomposes [DeferDialog] with the same callbacks. */
internal class DeferDialogRestartLambda(
    private val onDismiss: () -> Unit,
    private val onDefer: (Date) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The same onDismiss and onDefer instances are passed on each restart, so callers see
        // stable callbacks.
        DeferDialog(onDismiss = onDismiss, onDefer = onDefer)
    }
}
