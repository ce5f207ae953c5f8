package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listeners.ComposableSlot2

/**
 * Holds the bubble arguments so MessageBubble is called again with the same values.
 */
class MessageBubbleWrapper(
    val content : String ,
    val isUser : Boolean ,
    val isSelected : Boolean
)
    : ComposableSlot2
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        MessageBubble(
            content = content,
            isUser = isUser,
            isSelected = isSelected
        )
    }
}
