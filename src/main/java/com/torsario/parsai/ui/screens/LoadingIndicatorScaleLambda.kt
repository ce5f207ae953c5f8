/*
 * A graphics-layer block that writes the current pulseScale value to both scaleX and scaleY for
 * uniform scaling, so 1.2 enlarges the element by 20 percent.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

private class LoadingIndicatorScaleLambda(
    private val pulseScale: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = pulseScale.value
        scope.scaleY = pulseScale.value
    }
}
