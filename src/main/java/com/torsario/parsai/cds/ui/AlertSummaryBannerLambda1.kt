package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable

/**
 * Restart lambda that recomposes [AlertSummaryBanner] with the captured arguments.
 */
class AlertSummaryBannerLambda1(
    private val hardStopCount: Int,
    private val warningCount: Int,
    private val infoCount: Int,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Passes the same four captured values through, so a recomposition redraws the banner
        // exactly as the last call did.
        AlertSummaryBanner(hardStopCount, warningCount, infoCount, onClick)
    }
}
