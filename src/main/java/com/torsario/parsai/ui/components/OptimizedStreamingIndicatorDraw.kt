/*
 * Draws an indeterminate progress bar. A rounded track is painted in backgroundColor, then a
 * gradient band covering 30% of the width is drawn over it, with its horizontal position driven by
 * the offset state.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

private class OptimizedStreamingIndicatorDraw(
    private val backgroundColor: Color,
    private val primaryColor: Color,
    private val tertiaryColor: Color,
    private val offset: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        drawRoundRect(
            color = backgroundColor,
            cornerRadius = CornerRadius(2.dp.toPx()),
        )

        val widthFraction = 0.3f
        val boxWidth = size.width * widthFraction
        // Maps offset 0..1 so the band starts fully off the left edge and ends fully off the
        // right. For width 100, boxWidth is 30; offset 0 gives -30 and offset 1 gives 100.
        val offsetPx = offset.value * (size.width + boxWidth) - boxWidth

        val brush = Brush.horizontalGradient(
            colors = listOf(
                Color.Transparent,
                primaryColor,
                tertiaryColor,
                Color.Transparent,
            ),
            startX = offsetPx,
            endX = offsetPx + boxWidth,
        )
        // This second rect fills the whole bar. The gradient's transparent end stops are clamped
        // beyond startX and endX, so only the band shows.
        drawRoundRect(
            brush = brush,
            cornerRadius = CornerRadius(2.dp.toPx()),
        )
    }
}
