/*
 * Supplies a lazy-list item lambda that adds a fixed 8 dp vertical gap.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ContactsListTopSpacer {
    /**
     * The LazyItemScope receiver means this lambda can only be invoked inside a lazy list item
     * block.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height((8).dp))
    }
}
