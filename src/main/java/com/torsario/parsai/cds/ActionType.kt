package com.torsario.parsai.cds

/**
 * Action types from clinical decisions
 */
enum class ActionType {
    /**
     * Kinds of follow-on work a decision can suggest.
     */
    ORDER_MEDICATION,
    ORDER_LAB,
    ORDER_IMAGING,
    REFERRAL,
    PATIENT_EDUCATION,
    DOCUMENTATION,
    FOLLOW_UP
}
