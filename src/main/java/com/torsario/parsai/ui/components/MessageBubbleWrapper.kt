/*
 * Function object that renders MessageBubble with the stored text, sender flag and selection flag,
 * passing them through unchanged.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class MessageBubbleWrapper(
    val content : String ,
    val isUser : Boolean ,
    val isSelected : Boolean
)
    : (Composer?, Int) -> Unit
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
