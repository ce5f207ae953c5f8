/*
 * Draws the large top app bar for the settings screen, with a fixed title and a back button that
 * calls the supplied navigation callback. The bar's container uses the theme's surface color.
 */
package com.torsario.parsai.ui.screens

import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics

/**
 * Top app bar with title and back navigation
 * Accessibility: Content description and button role on the back button
 */
internal class SettingsTopBar(private val onNavigateBack: () -> Unit) {

    /**
     * Title text and back arrow icon.
     */
    @Composable
    operator fun invoke() {
        // No scroll behavior is passed, so the bar does not collapse when the content below it
        // scrolls.
        LargeTopAppBar(
            title = { Text("Settings") },
            navigationIcon = {
                IconButton(
                    onClick = onNavigateBack,
                    modifier = Modifier.semantics {
                        // Screen readers take the button's label from this description. The icon
                        // inside passes null for its own description, which keeps the label from
                        // being announced twice.
                        contentDescription = "Go back to previous screen"
                        role = Role.Button
                    },
                    content = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                )
            },
            colors = TopAppBarDefaults.largeTopAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface
            ),
        )
    }
}
