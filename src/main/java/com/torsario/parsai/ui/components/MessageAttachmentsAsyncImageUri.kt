/*
 * Composable function object that loads an attachment's image through Coil from the attachment's
 * uri and shows it at full width, with its height capped.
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
import com.torsario.parsai.data.Attachment

class MessageAttachmentsAsyncImageUri(
    val context : Context ,
    val attachment : Attachment
)
    : (Composer?, Int) -> Unit
{
    @Composable
    override fun invoke(
        composer : Composer? ,
        changed : Int
    )
    {
        // Crossfade fades the image in once it loads, and the attachment name serves as the
        // accessibility description. FillWidth scales the image to the available width, while
        // heightIn keeps the view from growing past 300 dp.
        AsyncImage(
            model = ImageRequest.Builder(context)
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
