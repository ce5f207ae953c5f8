/*
 * Restart callback that re-runs ReactionHistorySection with the captured isExpanded and onToggle
 * whenever Compose invokes it again. The Int it receives is not read, and the history given to the
 * constructor is not forwarded.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.torsario.parsai.cds.ConceptBase

import kotlin.jvm.internal.Lambda

internal class ReactionHistorySectionUpdate(
    history: ConceptBase?,
    private val isExpanded: Boolean,
    private val onToggle: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2),
    (Composer?, Int) -> Unit {
    // Not taken from the constructor argument; stays null.
    private var history: ConceptBase? = null

    override fun invoke(
        composer: Composer?,
        i: Int,
    ) {
        // "changed or 1" sets bit 0 of the saved flags before updateChangedFlags adjusts them for
        // the restarted call.
        ReactionHistorySection(isExpanded = isExpanded, onToggle = onToggle, composer = composer, changed = updateChangedFlags(
            changed or 1
        )
        )
    }
}
