/*
 * A string callback that replaces the held MutableState text with each input.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

class CustomReasonChange(
    private val customReason: MutableState<String>,
) : (String) -> Unit {
    override operator fun invoke(s: String) {
        customReason.value = s
    }
}
