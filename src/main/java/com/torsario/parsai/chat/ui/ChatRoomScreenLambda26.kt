/*
 * Draws the filled person Material icon when the object is invoked.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ChatRoomScreenLambda26 {
    @Composable
    operator fun invoke() {
        // A null description keeps screen readers from announcing this icon.
        Icon(imageVector = Icons.Default.Person,contentDescription = null)
    }
}
