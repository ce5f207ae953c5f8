/*
 * Shows a 24 dp circular spinner centred across the full width, meant to be emitted as one item
 * inside a lazy list.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ChatRoomLoadingMoreItem(@Suppress("UNUSED_PARAMETER") it: LazyItemScope) {
    // Filling the width and centring the content keeps the spinner in the middle of the item on
    // any screen width.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(modifier = Modifier.size(24.dp))
    }
}
