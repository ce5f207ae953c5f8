/*
 * Lays out a column that is aligned to the top and start, with 12dp of top padding. Content is an
 * extension on AnimatedVisibilityScope, so it can only be called inside the content block of an
 * animated visibility; the constructor takes a nullable ConceptBase.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsario.parsai.cds.ConceptBase

class ReactionHistoryContent(
    history: ConceptBase?
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column(
            modifier = Modifier
                .padding(top = 12.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

        }

    }
}
