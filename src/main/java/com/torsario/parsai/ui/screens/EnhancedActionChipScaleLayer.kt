/*
 * Applies one State value as both the X and the Y scale of a graphics layer, so the element scales
 * evenly without distortion.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class EnhancedActionChipScaleLayer(
    private val scale: State<Float>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.scaleX = scale.value
          scope.scaleY = scale.value
    }
}
