/*
 * Callable wrapper that renders InfoSection, which takes no arguments.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

internal class InfoSectionRedraw {
    @Composable
    operator fun invoke() {
        InfoSection()
    }
}
