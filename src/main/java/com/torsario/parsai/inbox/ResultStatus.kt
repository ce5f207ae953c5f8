/*
 * Grades a result with a label and a color, held as Long because each literal exceeds Int's range.
 */
package com.torsario.parsai.inbox

/**
 * Result status
 */
enum class ResultStatus(val displayName: String, val color: Long) {
    NORMAL("Normal", 0xFF4CAF50),
    ABNORMAL("Abnormal", 0xFFFF9800),
    CRITICAL("Critical", 0xFFF44336),
    PENDING("Pending", 0xFF9E9E9E)
}
