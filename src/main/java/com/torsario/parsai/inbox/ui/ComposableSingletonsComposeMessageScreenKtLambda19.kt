/*
 * Supplies one composable that shows the text "Cancel" inside a row layout.
 */
package com.torsario.parsai.inbox.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Content of a lambda.  */
object ComposableSingletonsComposeMessageScreenKtLambda19 {
    /**
     * The RowScope receiver means this lambda can only be invoked where a RowScope is in scope.
     */
    @JvmField()
    val `lambda-19`: @Composable RowScope.() -> Unit = {
        Text(
            text = "Cancel"
        )
    }
}
