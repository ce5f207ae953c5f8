/*
 * Turns a picked content Uri into attachment details and passes the Uri, display name, MIME type
 * and size to onAddAttachment. A null Uri, a failed query or an empty cursor adds nothing.
 */
package com.torsario.parsai.pmail.ui

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns

internal class ComposeSheetFilePicker(
    private val context: Context,
    private val onAddAttachment: (Uri, String, String, Long) -> Unit
) : (Uri?) -> Unit {

    override fun invoke(uri: Uri?) {
        // The use block closes the cursor even if reading a column throws.
        uri?.let { fileUri ->
            context.contentResolver.query(fileUri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    val sizeIdx = cursor.getColumnIndex(OpenableColumns.SIZE)
                    // A missing DISPLAY_NAME column or a null value both fall back to
                    // "attachment".
                    val name = if (nameIdx >= 0) cursor.getString(nameIdx) ?: "attachment" else "attachment"
                    // Without a SIZE column the size is reported as 0.
                    val size = if (sizeIdx >= 0) cursor.getLong(sizeIdx) else 0L
                    // An unknown type falls back to the generic binary MIME type.
                    val mime = context.contentResolver.getType(fileUri) ?: "application/octet-stream"
                    onAddAttachment(fileUri, name!!, mime, size)
                }
            }
        }
    }
}
