package com.torsario.parsai.telemedicine

/**
 * Visit type categories
 */
enum class VisitType {
    /**
     * Renaming a constant breaks rows already stored under the old name.
     */
    CONSULTATION,    // General consultation
    FOLLOW_UP,       // Follow-up visit
    URGENT,          // Urgent care visit
    SPECIALIST,      // Specialist appointment
    MENTAL_HEALTH,   // Mental health visit
    PRESCRIPTION,    // Prescription refill
    LAB_REVIEW,      // Lab results review
    PRE_OP,          // Pre-operative
    POST_OP          // Post-operative
}
