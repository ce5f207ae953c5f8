/*
 * Care gap priority levels, where declaration order makes URGENT ordinal 0 and LOW ordinal 2.
 */
package com.torsario.parsai.cds

enum class CareGapPriority { URGENT, ROUTINE, LOW }
