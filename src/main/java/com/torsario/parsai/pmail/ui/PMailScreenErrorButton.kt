/*
 * Shows a dismiss button that clears the error held by the view model.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.torsario.parsai.pmail.PMailViewModel

@Composable
internal fun PMailScreenErrorButton(viewModel: PMailViewModel) {
    // The label comes from PMailDismissText, and a click only calls clearError.
    TextButton(
        onClick = { viewModel.clearError() },
        content = { PMailDismissText() }
    )
}
