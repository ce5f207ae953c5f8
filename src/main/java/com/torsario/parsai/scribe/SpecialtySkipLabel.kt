/*
 * Supplies a fixed "Skip" text as a RowScope lambda, the content shape Material 3 buttons take.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object SpecialtySkipLabel {
    val content: @Composable RowScope.() -> Unit = {
        androidx.compose.material3.Text("Skip")
    }
}
