/*
 * Severity levels for drug interactions, running from NONE to CONTRAINDICATED.
 */
package com.torsario.parsai.emr.data

enum class InteractionSeverity { NONE, MINOR, MODERATE, MAJOR, CONTRAINDICATED }
