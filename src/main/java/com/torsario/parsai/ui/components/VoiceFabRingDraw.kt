/*
 * Draws a translucent white ring whose size grows with audioLevel. As a data class, two instances
 * with equal levels compare equal.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

private data class VoiceFabRingDraw(
    private val audioLevel: Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val color = androidx.compose.ui.graphics.Color.White.copy(alpha = 0.3f)
        val radius = scope.size.minDimension / 2
        // The radius is (audioLevel × 0.5 + 1) times half the smaller side. For example, level 0
        // gives the half-side and level 1 gives 1.5 times it, which reaches past the draw bounds.
        scope.drawCircle(
            color = color,
            radius = (audioLevel * 0.5f + 1) * radius,
            style = Stroke(width = with(scope) { 3.dp.toPx() }),
        )
    }
}
