/*
 * Lifecycle state of a visit, stored in Encounter.status.
 */
package com.torsario.parsai.emr.data

enum class EncounterStatus { PLANNED, ARRIVED, IN_PROGRESS, ON_HOLD, FINISHED, CANCELLED, ENTERED_IN_ERROR }
