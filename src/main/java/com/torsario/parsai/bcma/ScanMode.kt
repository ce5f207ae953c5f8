package com.torsario.parsai.bcma

/**
 * Scan session state
 */
enum class ScanMode {
    /**
     * NONE means no scan is expected at all.
     */
    NONE,
    PATIENT,
    MEDICATION
}
