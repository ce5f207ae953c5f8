/*
 * Patient gender, where each value carries a one-letter code and a display label.
 */
package com.torsario.parsai.emr.data

// ============ ENUMS ============

enum class Gender(val code: String, val display: String) {
    MALE("M", "Male"),
    FEMALE("F", "Female"),
    OTHER("O", "Other"),
    UNKNOWN("U", "Unknown")
}
