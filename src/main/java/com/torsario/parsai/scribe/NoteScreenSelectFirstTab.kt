/*
 * Sets the shared selectedTab state to 0 when invoked, selecting the first tab.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

internal class NoteScreenSelectFirstTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 0
    }
}
