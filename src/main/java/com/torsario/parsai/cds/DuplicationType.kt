package com.torsario.parsai.cds

/**
 * Kinds of duplicate order the duplication check can report; each constant is described on its own
 * line.
 */
enum class DuplicationType {
    EXACT_DUPLICATE,            // Same test ordered recently
    THERAPEUTIC_DUPLICATE,      // Different test for same indication
    SIMILAR_ORDER,              // Related test in window
    RECENT_ORDER                // Order placed within defined period
}
