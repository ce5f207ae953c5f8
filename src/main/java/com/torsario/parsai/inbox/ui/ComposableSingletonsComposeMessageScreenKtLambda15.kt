/*
 * Holds one reusable composable that renders the fixed text "Attach Patient Context".
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsComposeMessageScreenKtLambda15 {
    /**
     * Exposed as a plain static field with no getter.
     */
    @JvmField()
    val `lambda-15`: @Composable () -> Unit = {
        Text(
            text = "Attach Patient Context"
        )
    }
}
