/*
 * Kinds of task, as plain constants with no display names, unlike MessageType.
 */
package com.torsario.parsai.inbox

/**
 * Task types
 */
enum class TaskType {
    FOLLOW_UP_CALL,
    FOLLOW_UP_APPOINTMENT,
    REVIEW_RESULTS,
    COMPLETE_FORM,
    SEND_LETTER,
    PRIOR_AUTH,
    REFERRAL,
    PATIENT_EDUCATION,
    PRESCRIPTION,
    CUSTOM
}
