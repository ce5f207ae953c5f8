/*
 * Shows an image attached to a chat message by handing the attachment's uri to Coil, which loads
 * it asynchronously and fades it in once it is ready. The class is a composable lambda, so an
 * instance can be passed directly as content.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torsario.parsai.data.Attachment

/**
 * Image attachment of a chat message, loaded with Coil.
 */
class ChatMessageItemAttachmentImage(
    private val attachment: Attachment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The image spans the available width and keeps its aspect ratio, but its height is capped
        // at 300dp. The attachment name serves as the accessibility description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(attachment.uri)
                .crossfade(true)
                .build(),
            contentDescription = attachment.name,
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 300.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}
