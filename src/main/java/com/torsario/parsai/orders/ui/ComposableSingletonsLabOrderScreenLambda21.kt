/*
 * Wraps the lambda-20 notice row in a light pink Card, as a LazyItemScope lambda used as one item
 * of a lazy list.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val `lambda-21`: @Composable LazyItemScope.() -> Unit = {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFFCE4EC)
        ),
        content = `lambda-20`
    )
}
