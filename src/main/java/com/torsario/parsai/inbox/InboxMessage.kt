/*
 * Defines the Room entity for the inbox_messages table: one provider-inbox message with sender,
 * recipient, optional patient and encounter links, signature, threading, routing and offline-sync
 * fields. messageId defaults to a fresh random UUID string, and the timestamp and lastModified
 * defaults are taken when the object is built. Attachment IDs, actions and metadata are held as
 * plain strings, with actions defaulting to an empty JSON array. The derived requiresAction flag
 * and the classification methods read only stored fields, and matchesFolder builds on isRefill and
 * isResult to decide which InboxFolder lists show a message.
 */
package com.torsario.parsai.inbox

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import java.util.UUID

/**
 * InboxMessage Data Entity
 * Complete message entity for provider inbox
 *
 * This is a database/entity model, not a full DTO with relationship DTOs
 */
@Entity(tableName = "inbox_messages")
data class InboxMessage(
    @PrimaryKey
    @ColumnInfo(name = "message_id")
    val messageId: String = UUID.randomUUID().toString(),

    // Message Type & Category
    @ColumnInfo(name = "message_type")
    val messageType: MessageType,

    // Sender Information
    @ColumnInfo(name = "sender_id")
    val senderId: String,

    @ColumnInfo(name = "sender_name")
    val senderName: String,

    @ColumnInfo(name = "sender_role")
    val senderRole: String? = null,

    // Recipient Information
    @ColumnInfo(name = "recipient_id")
    val recipientId: String,

    @ColumnInfo(name = "recipient_name")
    val recipientName: String,

    // Patient Information (if applicable)
    @ColumnInfo(name = "patient_id")
    val patientId: String? = null,

    @ColumnInfo(name = "patient_name")
    val patientName: String? = null,

    @ColumnInfo(name = "patient_mrn")
    val patientMrn: String? = null,

    // Encounter Association
    @ColumnInfo(name = "encounter_id")
    val encounterId: String? = null,

    // Message Content
    @ColumnInfo(name = "subject")
    val subject: String,

    @ColumnInfo(name = "body")
    val body: String,

    @ColumnInfo(name = "body_html")
    val bodyHtml: String? = null,

    // Message Metadata
    @ColumnInfo(name = "priority")
    val priority: MessagePriority = MessagePriority.ROUTINE,

    @ColumnInfo(name = "status")
    val status: MessageStatus = MessageStatus.UNREAD,

    @ColumnInfo(name = "timestamp")
    val timestamp: Date = Date(),

    @ColumnInfo(name = "read_timestamp")
    val readTimestamp: Date? = null,

    @ColumnInfo(name = "completed_timestamp")
    val completedTimestamp: Date? = null,

    @ColumnInfo(name = "due_date")
    val dueDate: Date? = null,

    // Visibility & Urgency
    @ColumnInfo(name = "is_read")
    val isRead: Boolean = false,

    @ColumnInfo(name = "is_starred")
    val isStarred: Boolean = false,

    @ColumnInfo(name = "is_flagged")
    val isFlagged: Boolean = false,

    @ColumnInfo(name = "is_urgent")
    val isUrgent: Boolean = false,

    // E-Signature & Co-Signature Status
    @ColumnInfo(name = "requires_signature")
    val requiresSignature: Boolean = false,

    @ColumnInfo(name = "requires_cosign")
    val requiresCosign: Boolean = false,

    @ColumnInfo(name = "cosigner_id")
    val cosignerId: String? = null,

    @ColumnInfo(name = "signed_by_id")
    val signedById: String? = null,

    @ColumnInfo(name = "signed_timestamp")
    val signedTimestamp: Date? = null,

    // Thread Association
    @ColumnInfo(name = "thread_id")
    val threadId: String? = null,

    @ColumnInfo(name = "parent_message_id")
    val parentMessageId: String? = null,

    // Routing
    @ColumnInfo(name = "routed_from_id")
    val routedFromId: String? = null,

    @ColumnInfo(name = "routed_from_name")
    val routedFromName: String? = null,

    @ColumnInfo(name = "routing_pool")
    val routingPool: RoutingPool? = null,

    // Attachments
    @ColumnInfo(name = "attachment_ids")
    val attachmentIds: String? = null,

    @ColumnInfo(name = "attachment_count")
    val attachmentCount: Int = 0,

    // Actions
    @ColumnInfo(name = "actions")
    val actions: String = "[]",

    // Metadata
    @ColumnInfo(name = "metadata")
    val metadata: String? = null,

    // Offline support fields
    @ColumnInfo(name = "sync_status")
    val syncStatus: String = "SYNCED",

    @ColumnInfo(name = "last_modified")
    val lastModified: Date = Date(),

    @ColumnInfo(name = "is_inbound")
    val isInbound: Boolean = true,

    @ColumnInfo(name = "is_archived")
    val isArchived: Boolean = false
) {
    /** The message still needs action: a signature it requires is not given yet. */
    val requiresAction: Boolean
        get() = requiresSignature && signedById == null

    /**
     * Check if refill-related
     */
    fun isRefill(): Boolean {
        // Both refill requests and prescriptions count, so both land in the REFILLS folder.
        return messageType == MessageType.REFILL_REQUEST ||
                messageType == MessageType.PRESCRIPTION
    }

    /**
     * Check if result-related
     */
    fun isResult(): Boolean {
        // Three result types count, including LAB_CRITICAL, which therefore appears under both
        // RESULTS and CRITICAL.
        return messageType == MessageType.RESULT ||
                messageType == MessageType.LAB_CRITICAL ||
                messageType == MessageType.IMAGING_RESULT
    }

    /**
     * Check if the message belongs in a folder
     */
    fun matchesFolder(folder: InboxFolder): Boolean {
        // The when has no else branch, so adding an InboxFolder constant fails to compile until a
        // rule is added here. Folders overlap: a LAB_CRITICAL message matches ALL, RESULTS and
        // CRITICAL at once.
        return when (folder) {
            // No folder rule checks isArchived, isRead or status, so archived and completed
            // messages still match.
            InboxFolder.ALL -> true
            // PATIENT matches on type only; a staff message with a patientId set is not placed
            // here.
            InboxFolder.PATIENT -> messageType == MessageType.PATIENT_MESSAGE
            InboxFolder.STAFF -> messageType == MessageType.STAFF_MESSAGE
            InboxFolder.RESULTS -> isResult()
            InboxFolder.ORDERS -> messageType == MessageType.ORDER
            // REFILLS reuses isRefill, so changing that method changes this folder too.
            InboxFolder.REFILLS -> isRefill()
            InboxFolder.TASKS -> messageType == MessageType.TASK
            InboxFolder.PRIOR_AUTH -> messageType == MessageType.PRIOR_AUTH
            // Consult requests are grouped with referrals.
            InboxFolder.REFERRALS -> messageType == MessageType.REFERRAL || messageType == MessageType.CONSULT_REQUEST
            InboxFolder.TELEPHONE -> messageType == MessageType.TELEPHONE_ENCOUNTER
            // This is the only rule that checks priority: a STAT staff message matches both STAFF
            // and CRITICAL, while isUrgent and isFlagged play no part here.
            InboxFolder.CRITICAL -> priority == MessagePriority.STAT || messageType == MessageType.LAB_CRITICAL
        }
    }
}
