/*
 * Records one applied improvement, with its issue type and whether it succeeded.
 */
package com.torsario.parsai.learning

data class AppliedImprovement(
    val id: String,
    val type: IssueType,
    val description: String,
    val code: String,
    val timestamp: Long,
    val success: Boolean
)
