/*
 * Replaces the heartRate state with each incoming text, keeping non-numeric text as given.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class HeartRateChangeHandler(private val heartRate: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        heartRate.value = text
    }
}
