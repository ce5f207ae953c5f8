package com.torsario.parsai.bcma

/**
 * Administration status
 */
enum class AdministrationStatus(val displayName: String, val colorHex: String) {
    /**
     * DUE and PENDING are the states still awaiting action; the rest record an outcome or timing.
     */
    DUE("Due", "#FFC107"),              // Amber - pending administration
    GIVEN("Given", "#4CAF50"),          // Green - successfully administered
    HELD("Held", "#9E9E9E"),            // Gray - held by clinician
    REFUSED("Refused", "#FF9800"),      // Orange - patient refused
    /**
     * NOT_GIVEN and HIGH alert severity share the same red.
     */
    NOT_GIVEN("Not Given", "#F44336"),  // Red - could not administer
    LATE("Late", "#E91E63"),            // Pink - administered late
    EARLY("Early", "#2196F3"),          // Blue - administered early
    PENDING("Pending", "#9C27B0");      // Purple - awaiting verification

    companion object
}
