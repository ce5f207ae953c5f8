/*
 * Lazy-list item showing the "Recent Patients" heading in the theme's titleMedium style; the
 * explicit fontWeight overrides that style's own weight with SemiBold.
 */
package com.torsario.parsai.emr.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val EMRScreenLambda9: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Recent Patients",
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.SemiBold
    )
}
