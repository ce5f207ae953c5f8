/*
 * Lists the three values Problem.status can take, set through updateStatus.
 */
package com.torsario.parsai.emr.data

enum class ProblemStatus { ACTIVE, INACTIVE, RESOLVED }
