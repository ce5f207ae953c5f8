/*
 * Speaker roles, with UNKNOWN alongside the four named roles.
 */
package com.torsario.parsai.scribe

enum class Speaker {
    UNKNOWN, DOCTOR, PATIENT, NURSE, FAMILY
}
