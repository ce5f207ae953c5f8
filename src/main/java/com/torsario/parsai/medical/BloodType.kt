package com.torsario.parsai.medical

/**
 * ABO group and Rh factor of a patient.
 */
enum class BloodType {
    /**
     * Declaration order fixes each ordinal, so reordering changes ordinal() and compareTo results.
     */
    A_POSITIVE,
    A_NEGATIVE,
    B_POSITIVE,
    B_NEGATIVE,
    AB_POSITIVE,
    AB_NEGATIVE,
    O_POSITIVE,
    O_NEGATIVE
}
