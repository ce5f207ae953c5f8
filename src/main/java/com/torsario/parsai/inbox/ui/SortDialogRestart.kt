/*
 * Holds the three arguments of one SortDialog call, so invoking it with any composer and changed
 * value calls SortDialog again with exactly those arguments, and neither composer nor changed is
 * passed on.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.inbox.InboxSort
import kotlin.jvm.internal.Lambda

/** Recomposes [SortDialog] with the same arguments. */
internal class SortDialogRestart(
    private val currentSort: InboxSort,
    private val onDismiss: () -> Unit,
    private val onSelect: (InboxSort) -> Unit,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SortDialog(
            currentSort = currentSort,
            onDismiss = onDismiss,
            onSelect = onSelect,
        )
    }
}
