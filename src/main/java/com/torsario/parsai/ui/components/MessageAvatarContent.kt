/*
 * Function object that renders MessageAvatar with the stored sender flag and streaming flag,
 * ignoring its composer and change arguments.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class MessageAvatarContent(
    val isUser : Boolean ,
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
        MessageAvatar(
            isUser = isUser,
            isStreaming = isStreaming
        )
    }
}
