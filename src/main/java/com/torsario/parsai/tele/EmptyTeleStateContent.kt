/*
 * Holds a schedule callback and draws EmptyTeleState with it; invoke must run inside composition.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.Composable

internal class EmptyTeleStateContent(
    private val onSchedule: () -> Unit,
) {
    @Composable
    fun invoke() {
        EmptyTeleState(onSchedule)
    }
}
