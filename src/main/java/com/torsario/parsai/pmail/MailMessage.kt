package com.torsario.parsai.pmail

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

// ─── Mail Entity ──────────────────────────────────────────────────────────

@Entity
data class MailMessage(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val folder: MailFolder = MailFolder.INBOX,
    val fromAddress: String,
    val fromName: String,
    val toAddresses: List<String>,
    val toNames: List<String>,
    val ccAddresses: List<String> = emptyList(),
    val bccAddresses: List<String> = emptyList(),
    val subject: String,
    val body: String,
    val bodyHtml: String? = null,
    val timestamp: Long = System.currentTimeMillis(),
    val isRead: Boolean = false,
    val isStarred: Boolean = false,
    val isDraft: Boolean = false,
    val priority: MailPriority = MailPriority.NORMAL,
    val attachmentsJson: String = "[]",
    val patientId: String? = null,
    val patientName: String? = null,
    val templateType: MedicalTemplate? = null,
    val threadId: String? = null,
    val replyToId: String? = null,
    val isEncrypted: Boolean = false,
    val readReceiptRequested: Boolean = false,
    val readReceiptSent: Boolean = false,
    val syncedAt: Long? = null
)
