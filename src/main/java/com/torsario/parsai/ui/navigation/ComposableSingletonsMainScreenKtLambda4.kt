package com.torsario.parsai.ui.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object ComposableSingletonsMainScreenKtLambda4 {
    @JvmField
    val lambda4: @Composable () -> Unit = @Composable {
        // Text is a fixed English literal and is not read from resources.
        Text("Sign Out")
    }
}
