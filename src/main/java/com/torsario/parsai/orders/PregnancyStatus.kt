/*
 * Lists pregnancy states with display labels, including unknown and not-applicable choices.
 */
package com.torsario.parsai.orders

enum class PregnancyStatus(val displayName: String) {
    NOT_PREGNANT("Not Pregnant"),
    POSSIBLY_PREGNANT("Possibly Pregnant"),
    PREGNANT("Pregnant"),
    NOT_APPLICABLE("N/A - Male"),
    UNKNOWN("Unknown")
}
