/*
 * Provides row content made only of the Cancel text label, with no icon.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val FiveRightsScreenLambda2: @Composable (RowScope.() -> Unit) = { Text("Cancel") }
