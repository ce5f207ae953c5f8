package com.torsario.parsai.bcma

/**
 * Alert severity level
 */
enum class AlertSeverity(val displayName: String, val colorHex: String) {
    /**
     * Constants are declared from most to least severe, so ordinal order matches severity.
     */
    HIGH("High", "#F44336"),      // Red - critical
    MEDIUM("Medium", "#FF9800"),  // Orange - important
    LOW("Low", "#FFC107"),        // Amber - advisory
    INFO("Information", "#2196F3") // Blue - informational
}
