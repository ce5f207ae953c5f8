/*
 * Wraps EmptyBPAState in an object with no arguments, called as a composable.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.runtime.Composable

internal class EmptyBpaStateUpdate {
    @Composable
    operator fun invoke() {
        EmptyBPAState()
    }
}
