/*
 * Levels stored in Allergy.criticality, including one for cases that were not assessed.
 */
package com.torsario.parsai.emr.data

enum class AllergyCriticality { LOW, HIGH, UNABLE_TO_ASSESS }
