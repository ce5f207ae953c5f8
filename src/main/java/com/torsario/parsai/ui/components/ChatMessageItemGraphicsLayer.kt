/*
 * Graphics-layer callback that copies the current animated alpha onto the layer and applies the
 * single scale value to both axes; a null scope changes nothing.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class ChatMessageItemGraphicsLayer(
    val animatedAlpha:State<Float> ,
    val scale:State<Float>)
    : (GraphicsLayerScope?) -> Unit
{
    override fun invoke(scope : GraphicsLayerScope?)
    {
        scope?.apply {
            alpha = animatedAlpha.value
            scaleX = scale.value
            scaleY = scale.value
        }
    }
}
