/*
 * Restart lambda: when invoked, it calls AlertSeverityHeader again with the captured severity, the
 * given composer and an adjusted change mask.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.cds.AlertSeverity
import kotlin.jvm.internal.Lambda

// Restart lambda that recomposes AlertSeverityHeader with the captured severity
internal class AlertSeverityHeaderLambda2(
    private val severity: AlertSeverity,
    private val changed: Int,
) : Lambda<Unit>(2),
    (Composer?, Int) -> Unit {
    override
    fun invoke(
        composer: Composer?,
        changedFlags: Int,
    ) {
        // changed or 1 sets bit 0 before updateChangedFlags, so the call is a forced
        // recomposition; for example, a captured mask of 0 goes in as 1.
        AlertSeverityHeader(severity, composer, updateChangedFlags(changed or 1))
    }
}
