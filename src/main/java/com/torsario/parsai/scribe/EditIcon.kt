/*
 * Draws the filled Material edit icon, labeled "Edit" for accessibility services.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun EditIcon() = Icon(Icons.Default.Edit, contentDescription = "Edit")
