package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.torsario.parsai.cds.AlertAction
import com.torsario.parsai.cds.AlertSeverity
import kotlin.jvm.internal.Lambda

// Restart lambda that recomposes AlertActionButtons with the captured arguments
internal class AlertActionButtonsLambda2(
    private val actions: List<AlertAction>,
    private val severity: AlertSeverity,
    private val onAcknowledge: () -> Unit,
    private val onOverride: () -> Unit,
    private val onCancel: () -> Unit,
    private val onModify: () -> Unit,
    private val changed: Int,
) : Lambda<Unit>(2),
    (Composer?, Int) -> Unit {
    override
    fun invoke(
        composer: Composer?,
        changedFlags: Int,
    ) {
        // Recalls AlertActionButtons with the captured arguments, through a composable lambda that
        // takes the composer and change flags. updateChangedFlags gets the captured mask with bit 0
        // set, so the restart is a forced recomposition. The changedFlags argument passed in is
        // never used.
        val restart: @Composable () -> Unit = {
            AlertActionButtons(
                actions,
                severity,
                onAcknowledge,
                onOverride,
                onCancel,
                onModify,
            )
        }
        (restart as (Composer?, Int) -> Unit)(composer, updateChangedFlags(changed or 1))
    }
}
