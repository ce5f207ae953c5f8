/*
 * Turns a percentage into a fraction lambda, so 45 gives 0.45f; values are not clamped.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

@Composable internal fun ProcessingProgressFraction(progressPercent: Int): () -> Float {
    return { progressPercent / 100f }
}
