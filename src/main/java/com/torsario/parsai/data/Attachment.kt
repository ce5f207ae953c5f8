/*
 * Describes one message attachment; an omitted id gets a new random UUID, and an omitted size is
 * 0.
 */
package com.torsario.parsai.data

import java.util.UUID

data class Attachment(
    val id: String = UUID.randomUUID().toString(),
    val type: AttachmentType,
    val uri: String,
    val name: String,
    val mimeType: String,
    val size: Long = 0,
)
