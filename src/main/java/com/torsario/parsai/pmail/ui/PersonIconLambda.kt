/*
 * Composable singleton that draws the default Person icon at a fixed 16 dp size.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object PersonIconLambda {
    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    @Composable
    operator fun invoke() { Icon(Icons.Default.Person, null, Modifier.size(16.dp)) }
}
