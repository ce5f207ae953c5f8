package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.cds.AlertType

/**
 * Restart lambda that recomposes [AlertTypeBadge] with the captured type.
 */
class AlertTypeBadgeLambda2(
    private val type: AlertType
) {
    @Composable
    operator fun invoke() {
        // Only the type is captured, so the badge is rebuilt from the type alone.
        AlertTypeBadge(type)
    }
}
