/*
 * Categories for grouping order sets by care setting or purpose, with CUSTOM for sets outside the
 * fixed groups.
 */
package com.torsario.parsai.orders

enum class OrderSetCategory(val displayName: String) {
    PREVENTIVE("Preventive Care"),
    ACUTE("Acute Care"),
    CHRONIC("Chronic Disease Management"),
    PRE_OP("Pre-Operative"),
    POST_OP("Post-Operative"),
    EMERGENCY("Emergency"),
    ADMISSION("Admission"),
    DISCHARGE("Discharge"),
    CUSTOM("Custom")
}
