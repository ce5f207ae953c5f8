/*
 * Composable function object that draws a message's plain text with the theme's onSurface color
 * and bodyLarge style, inside a 12 dp inset.
 */
package com.torsario.parsai.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class MessageBubbleTextContent(
    val content : String
)
    : (Composer?, Int) -> Unit
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        // The explicit 22 sp lineHeight overrides the line height that comes with the bodyLarge
        // style.
        Text(
            text = content,
            modifier = Modifier.padding(12.dp),
            color = MaterialTheme.colorScheme.onSurface,
            lineHeight = 22.sp,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
