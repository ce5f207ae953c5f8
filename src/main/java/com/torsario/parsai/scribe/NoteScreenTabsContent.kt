/*
 * Emits three Material3 tabs whose selection comes from one shared MutableState index (0, 1 or 2).
 * Each tab's click handler is built around that same state object.
 */
package com.torsario.parsai.scribe


internal class NoteScreenTabsContent(
    private val selectedTab: androidx.compose.runtime.MutableState<Int>,
) {
    @androidx.compose.runtime.Composable
    operator fun invoke() {
        androidx.compose.material3.Tab(
            selected = selectedTab.value == 0,
            onClick = androidx.compose.runtime.remember { NoteScreenSelectFirstTab(selectedTab) },
            content = NoteTabLabel.content,
        )

        androidx.compose.material3.Tab(
            selected = selectedTab.value == 1,
            onClick = androidx.compose.runtime.remember { NoteScreenSelectSecondTab(selectedTab) },
            content = CodesTabLabel.content,
        )

        androidx.compose.material3.Tab(
            selected = selectedTab.value == 2,
            onClick = androidx.compose.runtime.remember { NoteScreenSelectThirdTab(selectedTab) },
            content = TranscriptTabLabel.content,
        )
    }
}
