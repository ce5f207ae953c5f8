/*
 * Holds a label and value, passing both unchanged to InfoRow when invoked.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable

private class InfoRowContent(
    private val label: String,
    private val value: String
) {
    @Composable
    operator fun invoke() {
        InfoRow(label, value)
    }
}
