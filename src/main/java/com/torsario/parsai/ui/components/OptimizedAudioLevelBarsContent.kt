package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listeners.ComposableSlot2

/**
 * Holds the amplitude so OptimizedAudioLevelBars can be redrawn with the same value.
 */
class OptimizedAudioLevelBarsContent(
    val amplitude : Float
)
    : ComposableSlot2
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        OptimizedAudioLevelBars(amplitude = amplitude)
    }
}
