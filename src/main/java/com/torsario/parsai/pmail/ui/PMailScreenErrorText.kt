/*
 * Shows the given error string as plain Material text with default styling.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun PMailScreenErrorText(error: String) {
    Text(text = error)
}
