/*
 * Material 3 top app bar for the registration screen, using the shared title and navigation-icon
 * content on a primary-colored bar with a white title and icon.
 */
package com.torsario.parsai.auth

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Top bar with title and back navigation button.
 *
 * @param onNavigateBack Callback for back navigation
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun RegisterScreenTopBar(onNavigateBack: () -> Unit) {
    // TopAppBar is marked experimental in Material 3, which the opt-in covers. The back button
    // wraps registerNavigationIcon and forwards clicks straight to onNavigateBack without checking
    // any state.
    TopAppBar(
        title = registerTopBarTitle,
        navigationIcon = {
            IconButton(
                onClick = onNavigateBack,
                content = registerNavigationIcon
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.primary,
            titleContentColor = Color.White,
            navigationIconContentColor = Color.White
        )
    )
}
