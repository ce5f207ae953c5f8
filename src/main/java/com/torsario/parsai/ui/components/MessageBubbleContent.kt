/*
 * Composable function object that picks how a message's text is rendered from the isUser flag.
 * User text goes through MessageBubbleTextContent inside a selection container, and every other
 * message goes through markdownText with matching padding and body style.
 */
package com.torsario.parsai.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class MessageBubbleContent(
    val isUser : Boolean ,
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
        // User text is shown plain and selectable, other messages are rendered as markdown
        if (isUser)
        {
            SelectionContainer {
                // The text content object is invoked directly with the current composer and 0 for
                // changed; both values are ignored by that object.
                MessageBubbleTextContent(content = content).invoke(
                    currentComposer,
                    0
                )
            }
        }
        else
        {
            // The 12 dp padding and bodyLarge style match the user path, so both kinds of bubble
            // get the same inset.
            markdownText(
                text = content,
                modifier = Modifier.padding(12.dp),
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
