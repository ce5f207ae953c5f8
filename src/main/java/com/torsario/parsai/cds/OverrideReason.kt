/*
 * Lists ten override reasons as fixed constants, with OTHER declared last after nine specific
 * ones.
 */
package com.torsario.parsai.cds

enum class OverrideReason {
    PATIENT_TOLERATED_PREVIOUSLY,
    BENEFIT_OUTWEIGHS_RISK,
    MONITORING_IN_PLACE,
    NO_ALTERNATIVE_AVAILABLE,
    SPECIALIST_RECOMMENDED,
    PATIENT_REQUEST,
    EMERGENCY_SITUATION,
    DOSE_VERIFIED,
    ALLERGY_INFORMATION_INCORRECT,
    OTHER
}
