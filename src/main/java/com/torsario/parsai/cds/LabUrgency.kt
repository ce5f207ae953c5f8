/*
 * Declares three lab urgency levels; ordinals run STAT 0, URGENT 1, ROUTINE 2.
 */
package com.torsario.parsai.cds

enum class LabUrgency {
    STAT,
    URGENT,
    ROUTINE
}
