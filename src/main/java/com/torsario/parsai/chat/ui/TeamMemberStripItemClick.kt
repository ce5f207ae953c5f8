/*
 * Binds a participant to a member-click callback as a no-argument action.
 */
package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.ChatBase2

private class TeamMemberStripItemClick(
  private val onMemberClick: (ChatBase2) -> Unit,
  private val participant: ChatBase2
) : () -> Unit {

  /**
   * Each invocation calls onMemberClick once with the stored participant.
   */
  override fun invoke() {
    onClick()
  }

  private fun onClick() {
    onMemberClick(participant)
  }
}
