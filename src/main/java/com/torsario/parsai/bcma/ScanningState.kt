/*
 * States of the scan workflow, from IDLE through patient and medication verification to COMPLETED
 * or ERROR.
 */
package com.torsario.parsai.bcma

/**
 * Scanning state machine
 */
enum class ScanningState {
    IDLE,
    SCANNING_PATIENT,
    PATIENT_VERIFIED,
    SCANNING_MEDICATION,
    MEDICATION_VERIFIED,
    VERIFYING_FIVE_RIGHTS,
    READY_TO_ADMINISTER,
    ADMINISTERING,
    COMPLETED,
    ERROR
}
