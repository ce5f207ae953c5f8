/*
 * Declares three gender constants, with ALL as a separate value.
 */
package com.torsario.parsai.cds

enum class Gender {
    MALE,
    FEMALE,
    ALL
}
