/*
 * Emits an 8 dp vertical gap as one lazy list item; the LazyItemScope argument only fits the item
 * content signature and is never read.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCareGapsScreenKtLambda21 {
    @Composable
    operator fun invoke(
      scope: LazyItemScope,
    ) {
      Spacer(Modifier.height(8.dp))
    }
  }
