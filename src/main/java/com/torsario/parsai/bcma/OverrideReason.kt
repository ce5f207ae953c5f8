/*
 * Reasons for overriding a scan check. Only EMERGENCY_SITUATION and PATIENT_WRISTBAND_MISSING set
 * requiresSupervisor; the "(Specify)" in OTHER is display text only.
 */
package com.torsario.parsai.bcma

/**
 * Common override reasons
 */
enum class OverrideReason(val displayName: String, val requiresSupervisor: Boolean) {
    PHARMACIST_NOT_AVAILABLE("Pharmacist Not Available", false),
    EMERGENCY_SITUATION("Emergency Situation", true),
    ORDER_NOT_YET_IN_SYSTEM("Order Not Yet in System", false),
    BARCODE_NOT_SCANNING("Barcode Not Scanning", false),
    PATIENT_WRISTBAND_MISSING("Patient Wristband Missing", true),
    MEDICATION_RELABELED("Medication Relabeled by Pharmacy", false),
    TIME_CRITICAL_MEDICATION("Time-Critical Medication", false),
    SYSTEM_DOWNTIME("System Downtime", false),
    OTHER("Other (Specify)", false)
}
