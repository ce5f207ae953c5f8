/*
 * Declares four reaction severity levels; UNKNOWN comes last, at ordinal 3.
 */
package com.torsario.parsai.cds

enum class ReactionSeverity {
    MILD,
    MODERATE,
    SEVERE,
    UNKNOWN
}
