/*
 * Holds a stored composable that draws the default Material Share icon.
 */
package com.torsario.parsai.scribe

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda5 {
    /**
     * The content description reads "Export", not "Share", so accessibility services announce the
     * icon as an export action.
     */
    val `lambda-5`: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Share, contentDescription = "Export")
    }
}
