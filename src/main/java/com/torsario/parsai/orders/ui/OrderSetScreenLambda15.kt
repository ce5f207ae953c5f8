/*
 * Emits one empty Spacer 16 dp tall, making a lazy list item that shows nothing but vertical
 * space; callers supply a LazyItemScope.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object OrderSetScreenLambda15 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(16.dp))
    }
}
