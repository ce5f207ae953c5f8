package com.torsario.parsai.emr.repository

import com.torsario.parsai.emr.data.InteractionSeverity

/**
 * One drug interaction reported by the interaction service: its description and severity.
 */
data class DrugInteraction(
    val description: String,
    val severity: InteractionSeverity
)
