/*
 * Stores the received text in the temp state as is; decimals and blanks pass through alike.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.runtime.MutableState

internal class TempChangeHandler(private val temp: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(text: String) {
        temp.value = text
    }
}
