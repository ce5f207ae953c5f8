/*
 * Holds Row-scoped content that places an icon, a small gap and a label side by side. The RowScope
 * receiver means it can only be invoked where a RowScope is in scope, such as a Row or a Material
 * 3 Button's content slot.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Lambda for: Icon(Icons.Default.Send, null), Spacer(Modifier.width(4.dp)), Text("Send") */
internal val ComposeMessageLambda3: @Composable RowScope.() -> Unit = @Composable {
    // A null content description marks the icon as decorative, so accessibility services announce
    // only the label that follows.
    Icon(Icons.Default.Send, null)
    // Row places children in call order, so this 4.dp gap sits between the icon and the text.
    Spacer(Modifier.width(4.dp))
    Text("Send")
}
