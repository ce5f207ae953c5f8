package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.chat.ChatParticipant

/**
 * Passes participant and onClick through to TeamMemberChip unchanged.
 */
@Composable
private fun TeamMemberChipRestart(
  participant: ChatParticipant,
  onClick: () -> Unit
) {
  TeamMemberChip(
    participant = participant,
    onClick = onClick
  )
}
