/*
 * RowScope content holding only the label "Cancel", such as a button's.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val `lambda-25`: @Composable RowScope.() -> Unit = {
    Text("Cancel")
}
