/*
 * Pads caller content 12dp on all sides inside a top-start aligned Box.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The content runs only when the returned lambda is invoked, not when this function is called.
 */
internal fun ExpandableSectionBody(
    content: @Composable () -> Unit,
): @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(12.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        content()
    }
}
