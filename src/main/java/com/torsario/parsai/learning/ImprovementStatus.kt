/*
 * Lists the four states an improvement can have.
 */
package com.torsario.parsai.learning

enum class ImprovementStatus {
  PENDING, IN_PROGRESS, APPLIED, REJECTED;
}
