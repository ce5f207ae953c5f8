/*
 * Semantics callback that sets the avatar's content description to the stored text; a null
 * receiver is skipped.
 */
package com.torsario.parsai.ui.components

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class MessageAvatarDescription(
    val avatarDescription : String
)
    : (SemanticsPropertyReceiver?) -> Unit
{
    override fun invoke(receiver : SemanticsPropertyReceiver?)
    {
        receiver ?. contentDescription = avatarDescription
    }
}
