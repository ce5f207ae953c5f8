/*
 * Text-change callback that stores each edit of the visit reason field.
 */
package com.torsario.parsai.tele

import androidx.compose.runtime.MutableState

internal class ReasonSetter(
    private val reason: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(s: String) {
        reason.value = s
    }
}
