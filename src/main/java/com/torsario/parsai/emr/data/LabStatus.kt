/*
 * Lifecycle stage kept in Lab.status, from ORDERED through FINAL, CORRECTED or CANCELLED.
 */
package com.torsario.parsai.emr.data

enum class LabStatus {
    ORDERED, COLLECTED, IN_PROGRESS, PRELIMINARY, FINAL, CORRECTED, CANCELLED
}
