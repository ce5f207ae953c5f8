package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

/** Lambda for: { } - empty content */
internal val ComposeMessageLambda21: @Composable () -> Unit = @Composable {}
