/*
 * Supplies a fixed Cancel text label as composable content for row-scoped slots.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val CancelContent: @Composable RowScope.() -> Unit = { Text("Cancel") }
