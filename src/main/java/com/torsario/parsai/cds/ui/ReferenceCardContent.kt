/*
 * A no-argument composable that lays out a reference card's body as a Column padded 12dp on every
 * side, with children stacked from the top and aligned to the start edge.
 */
package com.torsario.parsai.cds.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import com.torsario.parsai.cds.CDSEventBase

internal class ReferenceCardContent(private val reference: CDSEventBase) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier =
                androidx.compose.ui.Modifier
                    .padding(12.dp),
            verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = androidx.compose.ui.Alignment.Start
        ) {}
    }
}
