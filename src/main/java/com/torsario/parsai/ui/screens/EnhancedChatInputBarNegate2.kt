/*
 * Maps an Int to its negative, so -12 becomes 12 and 0 stays 0.
 */
package com.torsario.parsai.ui.screens

object EnhancedChatInputBarNegate2 : (Int) -> Int {
    override fun invoke(x: Int): Int {
        return -x
    }
}
