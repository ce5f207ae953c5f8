package com.torsario.parsai.cds

/**
 * Declared from most to least severe, so sorting by ordinal puts the worst interaction first.
 */
enum class InteractionSeverity {
    CONTRAINDICATED,            // Should not be combined
    MAJOR,                      // Significant clinical consequences
    MODERATE,                   // Monitor or adjust
    MINOR                       // Minimal clinical significance
}
