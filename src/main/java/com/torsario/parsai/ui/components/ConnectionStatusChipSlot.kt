/*
 * Keeps a connection state and a modifier, and its composable invoke renders ConnectionStatusChip
 * with both unchanged.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsario.parsai.voice.VoiceConnectionState

class ConnectionStatusChipSlot(
    private val state: VoiceConnectionState,
    private val modifier: Modifier,
) {
    @Composable
    fun invoke() =
        ConnectionStatusChip(
            state = state,
            modifier = modifier,
        )
}
