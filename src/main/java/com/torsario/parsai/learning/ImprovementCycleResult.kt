/*
 * Outcome of one improvement cycle: a success with an applied count and an optional patch id, or
 * an error message.
 */
package com.torsario.parsai.learning

sealed class ImprovementCycleResult {
  data class Success(val improvementsApplied: Int, val patchId: String?) : ImprovementCycleResult()
  data class Error(val message: String) : ImprovementCycleResult()
}
