package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// E/M level card shown at the top of the codes list, followed by a gap.
internal class CodesTabEmLevelItem(
    private val em: EnhancedEmLevel,
) {
    /**
     * The scope parameter is unused; the card and gap come out in declaration order.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        EmLevelCard(em = em)
        Spacer(Modifier.height(16.dp))
    }
}
