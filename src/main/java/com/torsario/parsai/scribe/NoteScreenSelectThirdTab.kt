/*
 * Sets the shared selectedTab state to 2 when invoked, selecting the third tab.
 */
package com.torsario.parsai.scribe

import androidx.compose.runtime.MutableState

internal class NoteScreenSelectThirdTab(private val selectedTab: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        selectedTab.value = 2
    }
}
