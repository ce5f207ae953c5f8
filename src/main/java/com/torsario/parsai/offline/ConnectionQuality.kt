package com.torsario.parsai.offline

/**
 * Connection quality levels
 */
enum class ConnectionQuality {
    /**
     * Ordered from worst to best, with UNKNOWN kept apart at the end.
     */
    OFFLINE,      // No internet
    POOR,
    MODERATE,
    GOOD,
    EXCELLENT,
    UNKNOWN       // Cannot determine
}
