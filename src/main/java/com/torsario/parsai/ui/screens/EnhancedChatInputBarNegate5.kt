/*
 * Flips the sign of an Int, so 7 becomes -7.
 */
package com.torsario.parsai.ui.screens

object EnhancedChatInputBarNegate5 : (Int) -> Int {
    override fun invoke(x: Int): Int {
        return -x
    }
}
