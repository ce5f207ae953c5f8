/*
 * Draw callback for a horizontal audio level meter. Each call reads the shared amplitude state and
 * lays the bars out left to right, standing on the bottom edge of the scope. A bar's height and
 * color depend on whether the amplitude passes that bar's threshold.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/**
 * Draws 20 level bars; bars above the current amplitude are drawn shorter in the inactive color.
 */
class AudioLevelBarsDraw(
    val greenColor : Color ,
    val yellowColor : Color ,
    val redColor : Color ,
    val inactiveColor : Color ,
    val animatedAmplitude : State<Float> ,

    )
    : (DrawScope?) -> Unit
{
    override fun invoke(scope : DrawScope?)
    {
        scope ?: return
        val barCount = 20
        val barWidth = with(scope) { 4.dp.toPx() }
        val spacing = with(scope) { 2.dp.toPx() }
        val totalWidth = barWidth + spacing

        repeat(barCount) { index ->
            val barHeight = if (animatedAmplitude.value > (index / barCount.toFloat())) {
                with(scope) { size.height }
            } else {
                with(scope) { size.height * 0.3f }
            }

            val color = if (animatedAmplitude.value > (index / barCount.toFloat())) {
                // Lit bars 0 to 11 are green, 12 to 15 are yellow and 16 to 19 are red.
                when {
                    index < 12 -> greenColor
                    index < 16 -> yellowColor
                    else -> redColor
                }
            } else {
                inactiveColor
            }

            // Each bar starts 6 dp after the previous one, so the row always spans 118 dp,
            // whatever the scope width.
            scope.drawRoundRect(
                color = color,
                topLeft = androidx.compose.ui.geometry.Offset(
                    x = index * totalWidth,
                    y = with(scope) { size.height - barHeight }
                ),
                size = androidx.compose.ui.geometry.Size(
                    width = barWidth,
                    height = barHeight
                ),
                cornerRadius = androidx.compose.ui.geometry.CornerRadius(
                    x = with(scope) { 2.dp.toPx() },
                    y = with(scope) { 2.dp.toPx() }
                )
            )
        }
    }
}
