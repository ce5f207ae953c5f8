package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * Applies the animated press scale of an action chip to its graphics layer.
 */
private class ActionChipScaleLambda(val scale: State<Float>) : Function1<GraphicsLayerScope, Unit> {
    /**
     * Both axes read the same state, so the chip scales uniformly; reading it here in the layer
     * block means an animation frame redraws without recomposing.
     */
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = scale.value
        graphicsLayer.scaleY = scale.value
    }
}
