/*
 * Enumerates call link quality grades, EXCELLENT through POOR, plus UNKNOWN.
 */
package com.torsario.parsai.telemedicine

enum class ConnectionQuality {
    EXCELLENT,
    GOOD,
    FAIR,
    POOR,
    UNKNOWN
}
