package com.torsario.parsai.chat.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.chat.ChatBase2

/**
 * The participant argument is never passed on; only onClick reaches TeamMemberChip.
 */
@Composable
private fun TeamMemberChipRestart(
  participant: ChatBase2,
  onClick: () -> Unit
) {
  TeamMemberChip(
    onClick = onClick
  )
}
