/*
 * Draws three coloured circles in a row and moves each one vertically by the current value of its
 * own animated state.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws three dots, each shifted vertically by its animated offset.
 */
private class BouncingDotsDrawLambda(val dotOffsets: List<State<Float>>, val primaryColor: Color, val secondaryColor: Color, val tertiaryColor: Color) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val dotSize = with(drawScope) { 5.dp.toPx() }
        val spacing = with(drawScope) { 6.dp.toPx() }
        val centerY = drawScope.size.height / 2f

        val colors = listOf(
            primaryColor,
            secondaryColor,
            tertiaryColor
        )

        // Reads indexes 0 to 2 of both dotOffsets and colors, so dotOffsets needs at least three
        // entries.
        for (i in 0..2) {
            // Offsets are held in dp and converted to pixels, then added to the vertical centre,
            // so a negative value lifts the dot.
            val offset = with(drawScope) { dotOffsets[i].value.dp.toPx() }
            // Each step spans one diameter plus the spacing. At density 1 the step is 16 px, so
            // the centres fall at 5, 21 and 37 px.
            val x = (i * (dotSize * 2 + spacing)) + dotSize

            drawScope.drawCircle(
                color = colors[i],
                radius = dotSize,
                center = Offset(x, centerY + offset)
            )
        }
    }
}
