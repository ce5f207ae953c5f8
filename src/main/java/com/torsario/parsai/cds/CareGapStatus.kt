/*
 * The states a care gap can be in, four values in all.
 */
package com.torsario.parsai.cds

enum class CareGapStatus { OPEN, PENDING, CLOSED, EXCLUDED }
