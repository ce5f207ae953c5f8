/*
 * Row content for a navigation button: a list icon, an 8 dp gap and the View Patient List label.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Follows the same icon, spacer and text shape as the other button bodies. The icon has a null
 * description, so only the label is announced.
 */
internal val PatientListButtonContent: @Composable (RowScope.() -> Unit) = {
        Icon(Icons.Filled.List, null)
        Spacer(Modifier.width(8.dp))
        Text("View Patient List")
    }
