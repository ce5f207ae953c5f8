package com.torsario.parsai.pmail

import com.torsario.parsai.scribe.ScribeSession

/**
 * State for the compose screen.
 */
data class ComposeState(
    val isOpen: Boolean = false,
    val mode: ComposeMode = ComposeMode.NEW,
    val toAddresses: List<String> = emptyList(),
    val toNames: List<String> = emptyList(),
    val ccAddresses: List<String> = emptyList(),
    val bccAddresses: List<String> = emptyList(),
    val subject: String = "",
    val body: String = "",
    val priority: MailPriority = MailPriority.NORMAL,
    val attachments: List<Attachment2> = emptyList(),
    val patientId: String? = null,
    val patientName: String? = null,
    val template: MedicalTemplate? = null,
    val replyToId: String? = null,
    val threadId: String? = null,
    val isDraftSaved: Boolean = false,
    val draftId: String? = null,
    val readReceipt: Boolean = false,
    val scribeSession: ScribeSession? = null,
)
