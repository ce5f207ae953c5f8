/*
 * Graphics-layer block that rotates around the Z axis by the current rotation state, read when the
 * layer is drawn.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class OptimizedThinkingDisplayRotation(
    private val rotation: State<Float>,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) = with(scope) {
        rotationZ = rotation.value
    }
}
