/*
 * Reads a picked content URI fully into memory and passes its bytes, last path segment and MIME
 * type to the view model's upload.
 */
package com.torsario.parsai.ui.screens

import android.content.Context
import android.net.Uri
import com.torsario.parsai.ui.ChatViewModel

internal class UploadPickedFileCallback(
    private val context: Context,
    private val viewModel: ChatViewModel,
) {
    operator fun invoke(uri: Uri?) {
        // A null URI, or a resolver that returns no stream, uploads nothing; exceptions thrown by
        // the resolver are not caught here.
        uri?.let {
            context.contentResolver.openInputStream(it)?.use { stream ->
                val output =
                    java.io.ByteArrayOutputStream(
                        maxOf(8192, stream.available()),
                    )
                stream.copyTo(output)
                val bytes = output.toByteArray()
                val fileName = it.lastPathSegment ?: "file"
                // Use the resolver's MIME type, falling back to a generic binary type
                val mimeType = context.contentResolver.getType(it) ?: "application/octet-stream"
                viewModel.uploadFile(
                    fileBytes = bytes,
                    fileName = fileName,
                    mimeType = mimeType,
                )
            }
        }
    }
}
