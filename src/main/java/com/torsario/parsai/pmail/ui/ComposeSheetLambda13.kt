/*
 * Renders the text "Cancel" when invoked from a RowScope; the scope argument is taken but the body
 * never reads it.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposeSheetLambda13 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "Cancel")
    }
}
