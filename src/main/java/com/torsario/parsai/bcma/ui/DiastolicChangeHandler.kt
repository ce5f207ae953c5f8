/*
 * Writes each received text into the diastolic state as is, unparsed and untrimmed.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class DiastolicChangeHandler(private val diastolic: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        diastolic.value = text
    }
}
