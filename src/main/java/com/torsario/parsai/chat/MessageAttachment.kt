package com.torsario.parsai.chat

/**
 * A file sent with a chat message.
 */
data class MessageAttachment(
    val attachmentId: String,
    val filename: String,
    val mimeType: String,
    val fileSize: Long,
    val type: AttachmentType = AttachmentType.FILE
)
