/*
 * Restart callback that recomposes WarningMessageCard with the captured isCrossReactivity and
 * severity whenever Compose invokes it again. It passes changed with bit 0 set through
 * updateChangedFlags and ignores its Int argument.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.torsario.parsai.cds.AlertSeverity

import kotlin.jvm.internal.Lambda

internal class WarningMessageCardUpdate(
    private val isCrossReactivity: Boolean,
    private val severity: AlertSeverity,
    private val changed: Int,
) : Lambda<Unit>(2),
    (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        i: Int,
    ) {
        WarningMessageCard(isCrossReactivity, severity, composer, updateChangedFlags(changed or 1))
    }
}
