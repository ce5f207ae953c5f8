package com.torsario.parsai.scribe

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ScribeEnhancedScreenLambda41 {
    /**
     * Plain unscoped text slot, usable wherever a title or label composable is expected.
     */
    val `lambda-41`: @Composable () -> Unit = {
        Text(text = "Export Note")
    }
}
