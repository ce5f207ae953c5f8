package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import listeners.ComposableSlot3

/**
 * A 16.dp lazy-list item spacer placed before the next section header.
 */
internal object OrderSetScreenLambda17 : ComposableSlot3<LazyItemScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer?, changed: Int) {
        // The height matches the other section-break spacers for even rhythm.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
