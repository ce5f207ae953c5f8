/*
 * Holds a suggested code improvement with its priority and status. The applied code and applied
 * time default to null when they are not given.
 */
package com.torsario.parsai.learning

data class CodeImprovement(
    val id: String,
    val category: String,
    val description: String,
    val suggestion: String,
    val codeSnippet: String?,
    val priority: Int,
    val status: ImprovementStatus,
    val timestamp: Long,
    val appliedCode: String? = null,
    val appliedTimestamp: Long? = null
)
