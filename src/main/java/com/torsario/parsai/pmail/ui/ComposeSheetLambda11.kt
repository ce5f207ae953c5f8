/*
 * Draws the filled Article icon labelled "Templates" for screen readers, from a stateless object
 * invoked like a composable function.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Article
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object ComposeSheetLambda11 {
    @Composable
    operator fun invoke() {
        Icon(imageVector = Icons.Default.Article, contentDescription = "Templates")
    }
}
