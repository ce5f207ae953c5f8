/*
 * Function object that renders OptimizedAudioLevelBars for one stored amplitude value.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class OptimizedAudioLevelBarsContent(
    val amplitude : Float
)
    : (Composer?, Int) -> Unit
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
