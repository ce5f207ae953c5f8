package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listeners.ComposableSlot2

/**
 * Holds the avatar arguments so the avatar can be redrawn with the same values.
 */
class MessageAvatarContent(
    val isUser : Boolean ,
    val isStreaming : Boolean
)
    : ComposableSlot2
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        MessageAvatar(
            isUser = isUser,
            isStreaming = isStreaming
        )
    }
}
