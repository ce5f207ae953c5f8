/*
 * Records one interaction with a timestamp, an untyped data map, an optional context and a
 * processed flag.
 */
package com.torsario.parsai.learning

data class Interaction(
    val id: String,
    val timestamp: Long,
    val type: String,
    val data: Map<String, Any>,
    val context: String?,
    val processed: Boolean,
)
