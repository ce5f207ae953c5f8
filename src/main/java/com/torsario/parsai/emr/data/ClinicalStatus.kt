/*
 * Clinical status values, from ACTIVE and recurrence states through to RESOLVED.
 */
package com.torsario.parsai.emr.data

enum class ClinicalStatus { ACTIVE, RECURRENCE, RELAPSE, INACTIVE, REMISSION, RESOLVED }
