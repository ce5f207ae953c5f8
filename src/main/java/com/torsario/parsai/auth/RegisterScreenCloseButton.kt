/*
 * Callable icon button that calls onNavigateBack on click and draws registerNavigationIcon as its
 * content, the same pairing the top bar uses.
 */
package com.torsario.parsai.auth

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

internal class RegisterScreenCloseButton(private val onNavigateBack: () -> Unit) {
    @Composable
    operator fun invoke() {
        IconButton(
            onClick = onNavigateBack,
            content = registerNavigationIcon
        )
    }
}
