/*
 * Four message priority levels, each with a display label and a color stored as a Long.
 */
package com.torsario.parsai.pmail

// ─── Enums ────────────────────────────────────────────────────────────────

enum class MailPriority(val displayName: String, val color: Long) {
    LOW("Low", 0xFF9E9E9E),
    NORMAL("Normal", 0xFF2E4053),
    HIGH("High", 0xFFF39C12),
    URGENT("Urgent", 0xFFE53935)
}
