/*
 * Draws an acknowledge button's content: a check icon, a 4 dp gap and the label, laid side by side
 * by the Row that supplies the unused scope.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object AcknowledgeButtonContent {
    @Composable
    operator fun invoke(
      scope: RowScope,
    ) {
      // With no content description, accessibility services skip the icon and announce only the
      // text label.
      Icon(
        imageVector = Icons.Default.Check,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
      )
      Spacer(modifier = Modifier.width(4.dp))
      Text("Acknowledge")
    }
  }
