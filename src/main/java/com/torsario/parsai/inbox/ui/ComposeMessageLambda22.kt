/*
 * Holds content for a Row-scoped slot that shows a single fixed label.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Lambda for: Text("Cancel") */
internal val ComposeMessageLambda22: @Composable RowScope.() -> Unit = @Composable {
    // Material 3 Text takes its colour and style from the enclosing theme and composition locals.
    Text("Cancel")
}
