/*
 * Ranks alert urgency in four levels, with declaration order setting ordinal order.
 */
package com.torsario.parsai.common

enum class AlertSeverity {
    LOW,
    MEDIUM,
    HIGH,
    CRITICAL
}
