/*
 * Lists the kinds of CDS alert, each with a human-readable label for display.
 */
package com.torsario.parsai.orders

/**
 * There are thirteen alert kinds; displayName is only shown text, so changing a label leaves the
 * constant's name and ordinal unchanged.
 */
enum class CDSAlertType(val displayName: String) {
    DUPLICATE_ORDER("Duplicate Order"),
    CONTRAINDICATION("Contraindication"),
    PRIOR_AUTH_REQUIRED("Prior Authorization Required"),
    ALLERGY("Allergy Warning"),
    INTERACTION("Drug/Test Interaction"),
    DIAGNOSIS_MISMATCH("Diagnosis Mismatch"),
    AGE_INAPPROPRIATE("Age Inappropriate"),
    GENDER_INAPPROPRIATE("Gender Inappropriate"),
    PREGNANCY_WARNING("Pregnancy Warning"),
    RENAL_FUNCTION("Renal Function Warning"),
    MISSING_PREREQUISITE("Missing Prerequisite"),
    COST_ALERT("Cost Alert"),
    GUIDELINE_RECOMMENDATION("Guideline Recommendation")
}
