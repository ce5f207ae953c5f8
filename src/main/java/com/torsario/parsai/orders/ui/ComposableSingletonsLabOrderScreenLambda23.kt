/*
 * Shows a loading spinner as a lazy list item, with the Box filling the width so the spinner sits
 * horizontally centered.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

val `lambda-23`: @Composable LazyItemScope.() -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // With no progress value given, the indicator is indeterminate and keeps animating while
        // composed.
        CircularProgressIndicator()
    }
}
