/*
 * Graphics-layer block that scales the loading indicator equally on both axes by the current pulse
 * value.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class OptimizedLoadingIndicatorPulse(
    private val pulseScale: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    /**
     * The state is read inside the layer block, so each new animated value changes the scale when
     * the layer is drawn.
     */
    override fun invoke(scope: GraphicsLayerScope) = with(scope) {
        scaleX = pulseScale.value
        scaleY = pulseScale.value
    }
}
