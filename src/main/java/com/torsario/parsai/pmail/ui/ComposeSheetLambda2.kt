/*
 * Renders the text "Save" when invoked from a RowScope; the body does not use the scope.
 */
package com.torsario.parsai.pmail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposeSheetLambda2 {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = "Save")
    }
}
