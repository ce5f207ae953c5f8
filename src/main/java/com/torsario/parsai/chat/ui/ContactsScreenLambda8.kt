/*
 * Holds a composable lambda that draws a 16 dp filled Close icon with no content description, so
 * it carries no accessibility text.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ContactsScreenLambda8 {
    /**
     * This draws exactly what ContactsScreenLambda7 draws, but the two are separate, so an edit
     * here does not reach that one.
     */
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.Close,
            null, Modifier.size((16).dp))
    }
}
