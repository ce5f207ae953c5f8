/*
 * Shows the label "Discontinued"; the RowScope receiver fits it into Row-scoped content slots.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val EMRScreenLambda12: @Composable RowScope.() -> Unit = {
    Text("Discontinued")
}
