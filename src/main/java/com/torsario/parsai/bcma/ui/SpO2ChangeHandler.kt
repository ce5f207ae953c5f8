/*
 * Writes the received text into the spO2 state unchanged, including blank or non-numeric text.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class SpO2ChangeHandler(private val spO2: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        spO2.value = text
    }
}
