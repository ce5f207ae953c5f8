/*
 * A click function that never returns normally.
 */
package com.torsario.parsai.chat.ui

import com.torsario.parsai.chat.ChatBase2

private object TeamMemberStripDefaultClick : (ChatBase2) -> Any {

  override fun invoke(participant: ChatBase2): Any {
    // Every call throws NullPointerException, whatever participant is passed.
    throw NullPointerException()
  }

}
