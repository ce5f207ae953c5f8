/*
 * Shows a bold header line for late medications, using the theme's error color and the titleMedium
 * text style.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * The LazyItemScope receiver lets this value be passed as the content of a lazy list item, such as
 * a header entry.
 */
internal val LateMedicationsHeader: @Composable (LazyItemScope.() -> Unit) = {
                        Text(
                            "LATE MEDICATIONS",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.error,
                            fontWeight = FontWeight.Bold
                        )
                    }
