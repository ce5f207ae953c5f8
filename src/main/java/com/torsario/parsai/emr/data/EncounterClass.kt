/*
 * Care setting of a visit, stored in Encounter.encounterClass.
 */
package com.torsario.parsai.emr.data

enum class EncounterClass { AMBULATORY, EMERGENCY, INPATIENT, OBSERVATION, HOME, VIRTUAL }
