/*
 * Sets the shared selectedTab state to 1 when invoked, selecting the second tab.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

internal class NoteScreenSelectSecondTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 1
    }
}
