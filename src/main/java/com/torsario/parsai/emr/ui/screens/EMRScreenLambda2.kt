/*
 * Draws a search icon with a null content description, so accessibility services treat it as
 * decorative.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val EMRScreenLambda2: @Composable () -> Unit = {
    Icon(Icons.Default.Search, null)
}
