package com.torsario.parsai.pmail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Draft
 */
@Entity(tableName = "pmail_drafts")
data class PMailDraft(
    @PrimaryKey val id: String,
    val subject: String,
    val toAddresses: List<EmailAddress>,
    val ccAddresses: List<EmailAddress>,
    val bccAddresses: List<EmailAddress>,
    val bodyText: String,
    val bodyHtml: String?,
    val attachments: List<MailAttachment>,
    val inReplyToId: String?,
    val forwardedFromId: String?,
    val patientId: String? = null, // For medical context
    val templateId: String? = null,
    val createdAt: Date,
    val lastModified: Date,
    val syncStatus: SyncStatus = SyncStatus.PENDING
)
