package com.torsario.parsai.cds

/**
 * Severity of clinical decision support alerts
 */
enum class AlertSeverity {
    INFO,           // Informational - no action required
    WARNING,        // Caution - clinician should review
    /**
     * The only level that blocks until overridden.
     */
    HARD_STOP       // Requires override with documentation
}
