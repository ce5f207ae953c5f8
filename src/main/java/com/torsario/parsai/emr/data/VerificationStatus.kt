package com.torsario.parsai.emr.data

/**
 * Stored as the constant name, so renaming a value breaks rows already saved.
 */
enum class VerificationStatus {
    UNCONFIRMED,
    PROVISIONAL,
    DIFFERENTIAL,   // part of DDx set, not yet confirmed
    CONFIRMED,
    REFUTED,        // rule-out
    ENTERED_IN_ERROR  // used for mistake entries
}
