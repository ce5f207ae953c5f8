/*
 * Display theme options, parsed from text.
 */
package com.torsario.parsai.data

// --- Enums ---
enum class Theme {
    LIGHT, DARK, SYSTEM;
    companion object {
        /**
         * Case-insensitive; unknown names fall back to SYSTEM.
         */
        fun fromString(value: String): Theme = try { valueOf(value.uppercase()) } catch (e: IllegalArgumentException) { SYSTEM }
    }
}
