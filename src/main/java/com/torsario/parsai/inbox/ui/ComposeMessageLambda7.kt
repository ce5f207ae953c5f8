/*
 * Holds Row-scoped content that draws a small icon, a gap and a label in a row. Its layout mirrors
 * the Send block in ComposeMessageLambda3 but with an explicitly smaller icon.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lambda for: Icon + Spacer + Text("Templates") */
internal val ComposeMessageLambda7: @Composable RowScope.() -> Unit = @Composable {
    // Pinned to 18.dp instead of the Material 3 default of 24.dp, so the icon stays compact next
    // to the label.
    Icon(
        imageVector = Icons.Default.Description,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    // Uses the same 4.dp gap as ComposeMessageLambda3.
    Spacer(modifier = Modifier.width(4.dp))
    // The null description on the icon leaves this text as the only announced label.
    Text("Templates")
}
