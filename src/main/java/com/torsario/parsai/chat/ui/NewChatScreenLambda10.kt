/*
 * Supplies a lazy-list item lambda that renders the "Favorites" section header through
 * NewChatSections.sectionHeader.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object NewChatScreenLambda10 {
    val content: @Composable LazyItemScope.() -> Unit = {
        NewChatSections.sectionHeader("Favorites")
    }
}
