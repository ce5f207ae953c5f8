/*
 * Holds one selectable model's identity, display text and capability tags.
 */
package com.torsario.parsai.data

import androidx.compose.runtime.Immutable

@Immutable
data class AIModel(
    val id: String,
    val name: String,
    val description: String,
    val capabilities: List<String>,
)
