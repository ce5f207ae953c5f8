/*
 * A key function that returns null for every item.
 */
package com.torsario.parsai.chat.ui

object TeamMemberStripItemKey : (Any?) -> Nothing? {
  override fun invoke(item: Any?): Nothing? {
    return null
  }
}
