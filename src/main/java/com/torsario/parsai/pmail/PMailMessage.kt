/*
 * Defines the Room entity that stores one mail message as a row of the pmail_messages table,
 * keeping folder, thread, addresses, bodies, flags, attachments and sync state together in one
 * record.
 */
package com.torsario.parsai.pmail

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import java.util.Date

/**
 * Room enforces uniqueness only on id, not on messageId or serverUid; MailConverters is registered
 * as this entity's type converter, and lastModified defaults to the moment the object is
 * constructed.
 */
@Entity(tableName = "pmail_messages")
@TypeConverters(MailConverters::class)
data class PMailMessage(
    @PrimaryKey
    val id: String,
    val messageId: String,
    val folderId: String,
    val threadId: String?,
    val subject: String,
    val fromAddress: String,
    val fromName: String?,
    val toAddresses: List<String>,
    val ccAddresses: List<String>,
    val bccAddresses: List<String>,
    val replyToAddress: String?,
    val bodyText: String?,
    val bodyHtml: String?,
    val sentDate: Date?,
    val receivedDate: Date?,
    val isRead: Boolean,
    val isStarred: Boolean,
    val isDraft: Boolean,
    val isDeleted: Boolean,
    val hasAttachments: Boolean,
    val attachments: List<MailAttachment>,
    val priority: MessagePriority = MessagePriority.NORMAL,
    val patientId: String? = null,
    val encounterId: String? = null,
    val isEncrypted: Boolean = false,
    // Sync
    val syncStatus: SyncStatus = SyncStatus.SYNCED,
    val lastModified: Date = Date(),
    val serverUid: Long
)
