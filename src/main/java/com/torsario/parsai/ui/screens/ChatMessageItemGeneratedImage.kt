/*
 * Shows an image produced for a chat message, loading it by URL through Coil with a crossfade once
 * it arrives. It uses the same request options and layout as the attachment image, so both kinds
 * of image look alike in a message.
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

/**
 * Generated image of a chat message, loaded with Coil from its URL.
 */
class ChatMessageItemGeneratedImage(
    private val imageUrl: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Width fills the available space, and height is capped at 300dp with the aspect ratio
        // kept. The description is a fixed label because only a URL is given.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(imageUrl)
                .crossfade(true)
                .build(),
            contentDescription = "Generated image",
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(max = 300.dp),
            contentScale = ContentScale.FillWidth
        )
    }
}
