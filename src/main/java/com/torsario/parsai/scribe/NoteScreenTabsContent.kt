package com.torsario.parsai.scribe

import androidx.compose.runtime.Composer

/**
 * Renders three tabs whose selection is derived from a shared state holding 0, 1 or 2; any other
 * value leaves no tab marked selected.
 */
internal class NoteScreenTabsContent(
    private val selectedTab: androidx.compose.runtime.MutableState<Int>,
) : (Composer?, Int) -> Unit {
    @Suppress("NAME_SHADOWING")
    override fun invoke(
        `$composer`: androidx.compose.runtime.Composer?,
        `$changed`: Int,
    ) {
        androidx.compose.material3.Tab(
            selected = selectedTab.value == 0,
            onClick = androidx.compose.runtime.remember { NoteScreenTabClick1(selectedTab) },
            content = ScribeScreenComposables.scribeContent6,
        )

        androidx.compose.material3.Tab(
            selected = selectedTab.value == 1,
            onClick = androidx.compose.runtime.remember { NoteScreenTabClick2(selectedTab) },
            content = ScribeScreenComposables.scribeContent7,
        )

        androidx.compose.material3.Tab(
            selected = selectedTab.value == 2,
            onClick = androidx.compose.runtime.remember { NoteScreenTabClick3(selectedTab) },
            content = ScribeScreenComposables.scribeContent8,
        )
    }
}
