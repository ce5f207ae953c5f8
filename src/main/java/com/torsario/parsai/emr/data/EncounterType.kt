/*
 * Kind of visit, stored in Encounter.encounterType, which defaults to OFFICE_VISIT.
 */
package com.torsario.parsai.emr.data

enum class EncounterType {
    OFFICE_VISIT, FOLLOW_UP, ANNUAL_EXAM, SICK_VISIT, PROCEDURE, 
    CONSULTATION, TELEHEALTH, URGENT, EMERGENCY, HOSPITAL, OTHER
}
