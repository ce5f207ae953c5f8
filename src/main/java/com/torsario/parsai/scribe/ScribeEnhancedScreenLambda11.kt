/*
 * Stores a composable that draws the outlined Description icon; the null contentDescription makes
 * accessibility services treat it as decorative.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ScribeEnhancedScreenLambda11 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Outlined.Description, contentDescription = null)
    }
}
