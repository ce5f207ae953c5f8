/*
 * Tags transcript speakers with a label, a color held as a packed Long and a short prefix.
 */
package com.torsario.parsai.scribe

/**
 * Speaker identification for transcript segments
 */
enum class EnhancedSpeaker(val displayName: String, val color: Long, val prefix: String) {
    /**
     * Each prefix is distinct, so a prefix alone identifies the speaker.
     */
    UNKNOWN("Unknown", 0xFF808080, "?"),
    DOCTOR("Doctor", 0xFF2196F3, "Dr"),
    PATIENT("Patient", 0xFF4CAF50, "Pt"),
    NURSE("Nurse", 0xFF9C27B0, "RN"),
    FAMILY("Family Member", 0xFFFF9800, "Fam"),
    INTERPRETER("Interpreter", 0xFF00BCD4, "Int"),
    MEDICAL_ASSISTANT("Medical Assistant", 0xFFE91E63, "MA")
}
