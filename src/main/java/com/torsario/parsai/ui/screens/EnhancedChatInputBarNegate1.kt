/*
 * Returns the negation of its argument, so 5 becomes -5.
 */
package com.torsario.parsai.ui.screens

object EnhancedChatInputBarNegate1 : (Int) -> Int {
    override fun invoke(x: Int): Int {
        return -x
    }
}
