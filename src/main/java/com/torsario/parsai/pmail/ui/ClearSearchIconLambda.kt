/*
 * Singleton that can be called like a composable function; it draws the filled Clear icon with
 * "Clear search" as its content description.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ClearSearchIconLambda {
    @Composable
    operator fun invoke() { Icon(Icons.Filled.Clear, "Clear search") }
}
