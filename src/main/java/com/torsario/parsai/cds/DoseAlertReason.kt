/*
 * Why a dose is flagged: limit breaches, needed adjustments, or weight-based or indication-based
 * dosing.
 */
package com.torsario.parsai.cds

enum class DoseAlertReason {
    EXCEEDS_MAXIMUM,
    BELOW_MINIMUM,
    EXCEEDS_DAILY_MAXIMUM,
    RENAL_ADJUSTMENT_NEEDED,
    HEPATIC_ADJUSTMENT_NEEDED,
    AGE_ADJUSTMENT_NEEDED,
    WEIGHT_BASED_CALCULATION,
    INDICATION_SPECIFIC
}
