package com.torsario.parsai.pmail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// ─── Mail Entity ──────────────────────────────────────────────────────────

@Entity
data class MailMessage(
    @JvmField
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    @JvmField
    val folder: MailFolder = MailFolder.INBOX,
    @JvmField
    val fromAddress: String,
    @JvmField
    val fromName: String,
    @JvmField
    val toAddresses: List<String>,
    @JvmField
    val toNames: List<String>,
    @JvmField
    val ccAddresses: List<String> = emptyList(),
    @JvmField
    val bccAddresses: List<String> = emptyList(),
    @JvmField
    val subject: String,
    @JvmField
    val body: String,
    @JvmField
    val bodyHtml: String? = null,
    @JvmField
    val timestamp: Long = System.currentTimeMillis(),
    @JvmField
    val isRead: Boolean = false,
    @JvmField
    val isStarred: Boolean = false,
    @JvmField
    val isDraft: Boolean = false,
    @JvmField
    val priority: MailPriority = MailPriority.NORMAL,
    @JvmField
    val attachmentsJson: String = "[]",
    @JvmField
    val patientId: String? = null,
    @JvmField
    val patientName: String? = null,
    @JvmField
    val templateType: MedicalTemplate? = null,
    @JvmField
    val threadId: String? = null,
    @JvmField
    val replyToId: String? = null,
    @JvmField
    val isEncrypted: Boolean = false,
    @JvmField
    val readReceiptRequested: Boolean = false,
    @JvmField
    val readReceiptSent: Boolean = false,
    @JvmField
    val syncedAt: Long? = null
)
