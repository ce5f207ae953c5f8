/*
 * Snapshot of improvement progress; every field has a default, so ImprovementState() is the idle
 * starting state.
 */
package com.torsario.parsai.learning

data class ImprovementState(
  val isRunning: Boolean = false,
  val lastCycleTimestamp: Long = 0L,
  val improvementsApplied: Int = 0,
  val lastPatchCreated: String? = null,
  val lastImportedPatch: String? = null,
  val lastError: String? = null,
)
