/*
 * A composable with an empty body, so calling it draws nothing.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

internal val ScribeScreenLambda23: @Composable () -> Unit = {
}
