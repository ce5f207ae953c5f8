/*
 * Holds a composable lambda that draws a 16 dp filled Close icon; the null content description
 * leaves it without accessibility text, so it is treated as decorative.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ContactsScreenLambda7 {
    val content: @Composable () -> Unit = {
        Icon(Icons.Default.Close,
            null, Modifier.size((16).dp))
    }
}
