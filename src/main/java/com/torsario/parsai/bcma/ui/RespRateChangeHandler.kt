/*
 * Assigns each received text straight to the respRate state; no number check happens here.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class RespRateChangeHandler(private val respRate: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        respRate.value = text
    }
}
