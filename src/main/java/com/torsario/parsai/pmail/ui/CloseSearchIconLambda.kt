/*
 * Singleton that can be called like a composable function; it draws the filled back-arrow icon,
 * described to accessibility services as "Close search".
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object CloseSearchIconLambda {
    @Composable
    operator fun invoke() { Icon(Icons.Filled.ArrowBack, "Close search") }
}
