/*
 * Function object that renders MessageHeader with the stored sender flag, timestamp and streaming
 * flag, ignoring its composer arguments.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class MessageHeaderContent(
    val isUser : Boolean ,
    val timestamp : Long ,
    val isStreaming : Boolean
)
    : (Composer?, Int) -> Unit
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
