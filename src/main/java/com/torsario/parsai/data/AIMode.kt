/*
 * Lists the assistant modes and parses a mode name from text regardless of letter case.
 */
package com.torsario.parsai.data

import java.util.Locale

/**
 * AI modes; unknown names fall back to [COMPREHENSIVE].
 */
enum class AIMode {
    COMPREHENSIVE,
    GENERAL,
    MEDICAL,
    EDUCATIONAL,
    LANGUAGE_LEARNING,
    CODING,
    CREATIVE,
    LEGAL;
    companion object {
        fun fromString(value: String): AIMode {
            return try {
                // Locale.ROOT keeps the case mapping independent of device language, so "coding"
                // becomes CODING under every locale.
                valueOf(value.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
                COMPREHENSIVE
            }
        }
    }
}
