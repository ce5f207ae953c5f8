/*
 * Result flag kept in Lab.interpretation; critical levels are separate from plain LOW/HIGH.
 */
package com.torsario.parsai.emr.data

enum class LabInterpretation { NORMAL, LOW, HIGH, CRITICAL_LOW, CRITICAL_HIGH, ABNORMAL }
