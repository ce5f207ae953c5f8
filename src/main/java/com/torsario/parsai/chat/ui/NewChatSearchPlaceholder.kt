/*
 * Shows the fixed hint text "Search contacts..." as a plain Text.
 */
package com.torsario.parsai.chat.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun NewChatSearchPlaceholder() {
    Text("Search contacts...")
}
