/*
 * Restart callback that recomposes ReactionSeverityBadge with the captured severity whenever
 * Compose invokes it again. It passes changed with bit 0 set through updateChangedFlags and does
 * not read its Int argument.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.torsario.parsai.cds.ReactionSeverity

import kotlin.jvm.internal.Lambda

internal class ReactionSeverityBadgeUpdate(
    private val severity: ReactionSeverity,
    private val changed: Int,
) : Lambda<Unit>(2),
    (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        i: Int,
    ) {
        ReactionSeverityBadge(severity = severity, composer = composer, changed = updateChangedFlags(changed or 1))
    }
}
