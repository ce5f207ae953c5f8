/*
 * Immutable value holding a pattern string with its id, type, frequency and timestamp.
 */
package com.torsario.parsai.learning

data class Pattern(
    val id: String,
    val type: String,
    val pattern: String,
    val frequency: Int,
    val timestamp: Long
)
