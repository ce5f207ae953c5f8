/*
 * Icon button that passes clicks straight to the caller's onBack callback.
 */
package com.torsario.parsai.bcma.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun BackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack, content = BackButtonIcon.content)
}
