/*
 * Four CDS alert severities, each with a label and ARGB color; only CRITICAL and FATAL set
 * blocksOrder.
 */
package com.torsario.parsai.orders

enum class CDSAlertSeverity(val displayName: String, val color: Long, val blocksOrder: Boolean) {
    INFO("Information", 0xFF2196F3, false),
    WARNING("Warning", 0xFFFFA000, false),
    CRITICAL("Critical", 0xFFF44336, true),
    FATAL("Fatal", 0xFF9C27B0, true)
}
