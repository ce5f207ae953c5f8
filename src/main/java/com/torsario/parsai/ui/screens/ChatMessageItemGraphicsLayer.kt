package com.torsario.parsai.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Graphics layer block for ChatMessageItem: applies the animated alpha and scale.
 */
class ChatMessageItemGraphicsLayer(
    private val animatedAlpha: State<Float>,
    private val scale: State<Float>
) : (GraphicsLayerScope) -> Unit {
    /**
     * Reads the State values inside the layer block, so alpha and scale changes update the layer
     * without recomposing the item.
     */
    override fun invoke(scope: GraphicsLayerScope) {
        scope.alpha = animatedAlpha.value
        scope.scaleX = scale.value
        // The same value drives both axes so the item scales uniformly.
        scope.scaleY = scale.value
    }
}
