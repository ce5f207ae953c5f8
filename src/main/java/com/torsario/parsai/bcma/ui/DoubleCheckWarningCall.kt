/*
 * Renders DoubleCheckWarning, with no arguments, when invoked from a composable.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.Composable

internal class DoubleCheckWarningCall {

    @Composable
    operator fun invoke() {
        DoubleCheckWarning()
    }
}
