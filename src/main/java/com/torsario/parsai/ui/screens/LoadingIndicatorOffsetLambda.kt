/*
 * Reads dotOffset each time it is called and returns it as a vertical pixel offset, truncated
 * toward zero, so 3.7 gives y = 3.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.runtime.State
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

private class LoadingIndicatorOffsetLambda(
    private val dotOffset: State<Float>,
) : (Density) -> IntOffset {
    override fun invoke(density: Density): IntOffset = IntOffset(0, dotOffset.value.toInt())
}
