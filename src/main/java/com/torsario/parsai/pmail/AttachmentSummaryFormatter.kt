/*
 * Turns a mail attachment into one semicolon-separated line of its id, file name, MIME type, size
 * and local path.
 */
package com.torsario.parsai.pmail

object AttachmentSummaryFormatter : (com.torsario.parsai.pmail.MailAttachment) -> CharSequence {
    override fun invoke(attachment: com.torsario.parsai.pmail.MailAttachment): CharSequence {
        // A null local path becomes a blank last field, so the final semicolon still appears.
        val localPath = attachment.localPath ?: ""
        return "${attachment.attachmentId};${attachment.fileName};${attachment.mimeType};${attachment.size};$localPath"
    }
}
