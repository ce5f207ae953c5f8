/*
 * Draws an inline notice telling the user that an override reason will be documented in the
 * patient record for audit. An info icon and the message sit in a padded Row with an 8 dp gap
 * between them, and both use the same fixed color so they read as one unit.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object OverrideAuditNoticeContent {
  @Composable
  operator fun invoke() {
    // Top alignment keeps the icon level with the first line when the message wraps onto several
    // lines.
    Row(
      modifier = Modifier.padding(12.dp),
      verticalAlignment = Alignment.Top,
      horizontalArrangement = Arrangement.Start,
    ) {
      // The tint repeats the literal color given to the text below; change both together or the
      // icon and message stop matching.
      Icon(
        imageVector = Icons.Default.Info,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = Color(0xFFE65100),
      )
      Spacer(modifier = Modifier.width(8.dp))
      Text(
        text = "Override reason will be documented in the patient record for audit purposes.",
        style = MaterialTheme.typography.bodySmall,
        color = Color(0xFFE65100),
      )
    }
  }
}
