/*
 * A single shared string callback that ignores its argument and does nothing.
 */
package com.torsario.parsai.tele

internal object TeleScreenNoOp : (String) -> Unit {
    override fun invoke(s: String) {
    }
}
