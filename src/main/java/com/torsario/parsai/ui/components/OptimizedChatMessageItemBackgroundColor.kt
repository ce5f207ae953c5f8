/*
 * Supplies a message background color on demand: fully transparent for user messages,
 * Color.Unspecified for every other message.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.graphics.Color

private class OptimizedChatMessageItemBackgroundColor(
    private val isUser: Boolean,
) : () -> Color {
    override fun invoke(): Color = if (isUser) Color.Transparent else Color.Unspecified
}
