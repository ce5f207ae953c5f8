/*
 * Holds the row content for a confirming button: a check-circle icon, an 8 dp gap and the proceed
 * label.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The RowScope receiver lets this value be passed straight into a Row-based slot such as Material3
 * Button content.
 */
internal val FiveRightsScreenLambda1: @Composable (RowScope.() -> Unit) = {
            Icon(Icons.Filled.CheckCircle, null)
            Spacer(Modifier.width(8.dp))
            Text("All Rights Verified - Proceed to Administration")
        }
