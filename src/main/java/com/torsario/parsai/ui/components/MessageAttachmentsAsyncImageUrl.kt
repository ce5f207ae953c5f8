/*
 * Composable function object that loads an image from a URL string through Coil and shows it at
 * full width, with the same sizing and fade-in as the uri-based attachment image.
 */
package com.torsario.parsai.ui.components

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

class MessageAttachmentsAsyncImageUrl(
    val context : Context ,
    val imageUrl : String
)
    : (Composer?, Int) -> Unit
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        // Every image shown this way gets the same fixed description, since only the URL is known
        // here. The height cap of 300 dp and the FillWidth scaling keep wide images at full width
        // without letting tall ones grow unbounded.
        AsyncImage(
            model = ImageRequest.Builder(context)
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
