/*
 * Adds a fixed 16 dp vertical gap as one item of a lazy list.
 */
package com.torsario.parsai.scribe

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object CodeSectionsSpacer {
    @JvmStatic
    @Composable
    fun invoke(scope: LazyItemScope) {
        // With only a height set, the spacer has no width and adds vertical space alone.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
