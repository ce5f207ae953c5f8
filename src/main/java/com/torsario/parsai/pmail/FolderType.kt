/*
 * Ten folder kinds, including patient and clinical ones beyond the usual mailbox folders.
 */
package com.torsario.parsai.pmail

// ─── Folder Types ─────────────────────────────────────────────────────────

enum class FolderType {
    INBOX,
    SENT,
    DRAFTS,
    TRASH,
    SPAM,
    ARCHIVE,
    STARRED,
    CUSTOM,
    PATIENT,
    CLINICAL
}
