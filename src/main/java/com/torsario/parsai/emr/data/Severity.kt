/*
 * Lists the grades for Problem.severity, a nullable field that may be left unset.
 */
package com.torsario.parsai.emr.data

enum class Severity { MILD, MODERATE, SEVERE }
