/*
 * Builds the row content for an override button: an admin-settings icon followed by the Override
 * label.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AdminPanelSettings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Uses a 4 dp gap rather than the 8 dp used by the other button bodies, which keeps this one
 * compact. The icon has no description.
 */
internal val FiveRightsScreenLambda3: @Composable (RowScope.() -> Unit) = {
            Icon(Icons.Filled.AdminPanelSettings, null)
            Spacer(Modifier.width(4.dp))
            Text("Override")
        }
