package com.torsario.parsai.orders.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import listeners.ComposableSlot2

/**
 * Icon content for a two-argument slot; the composer and changed flags are not used directly.
 */
internal object OrderSetScreenLambda2 : ComposableSlot2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // The "Back" description is what accessibility services announce for this icon-only
        // control.
        Icon(Icons.Default.ArrowBack, "Back")
    }
}
