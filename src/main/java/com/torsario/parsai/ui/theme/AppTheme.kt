package com.torsario.parsai.ui.theme

import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Grows the element to Material's minimum touch target of 48 x 48 dp.
 */
fun Modifier.applyMinTouchTarget(): Modifier = this.sizeIn(minWidth = 48.dp, minHeight = 48.dp)

/**
 * This is the same as Modifier.applyMinTouchTarget, offered as a plain function on AppTheme.
 */
object AppTheme {
    fun applyMinTouchTarget(modifier: Modifier): Modifier = modifier.applyMinTouchTarget()
}
