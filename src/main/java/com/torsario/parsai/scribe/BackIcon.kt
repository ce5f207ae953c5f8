/*
 * Draws the filled Material back-arrow icon, labeled "Back" for accessibility services.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun BackIcon() = Icon(Icons.Default.ArrowBack, contentDescription = "Back")
