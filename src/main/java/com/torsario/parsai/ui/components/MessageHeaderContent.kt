package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listeners.ComposableSlot2

/**
 * Holds the header arguments; timestamp is passed through as a Long without conversion.
 */
class MessageHeaderContent(
    val isUser : Boolean ,
    val timestamp : Long ,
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
        MessageHeader(
            isUser = isUser,
            timestamp = timestamp,
            isStreaming = isStreaming
        )
    }
}
