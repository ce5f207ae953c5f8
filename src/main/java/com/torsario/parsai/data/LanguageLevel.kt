/*
 * Parses a level name ignoring case, so "advanced" gives ADVANCED, and any unknown name gives
 * BEGINNER.
 */
package com.torsario.parsai.data

enum class LanguageLevel {
    BEGINNER,
    INTERMEDIATE,
    ADVANCED,
    NATIVE;

    companion object {
        fun fromString(value: String): LanguageLevel {
            return try {
                valueOf(value.uppercase())
            } catch (e: IllegalArgumentException) {
                BEGINNER
            }
        }
    }
}
