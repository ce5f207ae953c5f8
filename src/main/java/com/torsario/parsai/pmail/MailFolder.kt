/*
 * Six mailbox folders stored on each MailMessage, each with a display label and an icon name
 * string.
 */
package com.torsario.parsai.pmail

// ─── Domain Models ────────────────────────────────────────────────────────

enum class MailFolder(val displayName: String, val icon: String) {
    INBOX("Inbox", "inbox"),
    SENT("Sent", "send"),
    DRAFTS("Drafts", "edit_note"),
    TRASH("Trash", "delete"),
    STARRED("Starred", "star"),
    ARCHIVE("Archive", "archive")
}
