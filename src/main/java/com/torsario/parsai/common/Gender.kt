/*
 * Each gender value carries a full display name and a one-letter abbreviation.
 */
package com.torsario.parsai.common

enum class Gender(val displayName: String, val abbreviation: String) {
    MALE("Male", "M"),
    FEMALE("Female", "F"),
    OTHER("Other", "O"),
    UNKNOWN("Unknown", "U");

    companion object
}
