package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listeners.ComposableSlot3

/**
 * Content for a row-scoped slot; the RowScope receiver is unused, so the label sits wherever the
 * enclosing row places it.
 */
internal object OrderSetScreenLambda11 : ComposableSlot3<RowScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: RowScope, composer: Composer?, changed: Int) {
        Text("Cancel")
    }
}
