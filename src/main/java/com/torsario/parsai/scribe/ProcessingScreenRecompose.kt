/*
 * Passes the progress percent and message unchanged to ProcessingScreen.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.Composable

@Composable internal fun ProcessingScreenRecompose(progressPercent: Int, progressMessage: String) {
    ProcessingScreen(progressPercent, progressMessage)
}
