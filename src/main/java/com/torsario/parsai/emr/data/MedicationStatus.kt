/*
 * Lifecycle status of a Medication, matched by observeByPatientAndStatus and set by updateStatus.
 */
package com.torsario.parsai.emr.data

enum class MedicationStatus {
    ACTIVE, ON_HOLD, COMPLETED, STOPPED, ENTERED_IN_ERROR
}
