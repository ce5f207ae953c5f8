/*
 * Stores a composable that draws the outlined LocalHospital icon with a null contentDescription,
 * so screen readers skip it.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalHospital
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ScribeEnhancedScreenLambda12 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Outlined.LocalHospital, contentDescription = null)
    }
}
