/*
 * Enumerates the kinds of clinical alert; getAlertStatistics keys a per-type count map by these
 * constants, though it passes that map empty.
 */
package com.torsario.parsai.cds

/**
 * Type of clinical alert
 */
enum class AlertType {
    DRUG_INTERACTION,
    DRUG_ALLERGY,
    DUPLICATE_ORDER,
    DOSE_CHECK,
    LAB_CRITICAL,
    CARE_GAP,
    SCREENING_DUE,
    CONTRAINDICATION,
    BEST_PRACTICE,
    RENAL_DOSE_ADJUST,
    HEPATIC_DOSE_ADJUST,
    AGE_DOSE_ADJUST,
    WEIGHT_DOSE_ADJUST,
    PREGNANCY_WARNING,
    LACTATION_WARNING,
    PEDIATRIC_WARNING,
    GERIATRIC_WARNING,
    BLACK_BOX_WARNING,
    FORMULARY_ALERT,
    THERAPEUTIC_DUPLICATION
}
