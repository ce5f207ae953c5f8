/*
 * Function object that stores a message's attachments and image URLs and passes both lists
 * unchanged to MessageAttachments when invoked.
 */
package com.torsario.parsai.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.torsario.parsai.data.Attachment

class MessageAttachmentsContent(
    val attachments : List<Attachment> ,
    val imageUrls : List<String>
)
    : (Composer?, Int) -> Unit
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        MessageAttachments(
            attachments = attachments,
            imageUrls = imageUrls
        )
    }
}
