/*
 * Draws the text "Cancel" inside a Row slot, such as a dialog button; the RowScope argument is
 * never read.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object DeferDialogCancelText {
    @Composable
    operator fun invoke(
      scope: RowScope,
    ) {
      Text("Cancel")
    }
  }
