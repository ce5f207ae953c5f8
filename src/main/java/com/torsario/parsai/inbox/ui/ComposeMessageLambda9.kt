package com.torsario.parsai.inbox.ui

import androidx.compose.runtime.Composable

/** Lambda for: { } - empty content */
internal val ComposeMessageLambda9: @Composable () -> Unit = @Composable {}
