/*
 * Supplies RowScope content, such as a button's, laid out left to right: a send icon, an 8dp gap,
 * then the label "Submit Lab Order".
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val `lambda-22`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Default.Send,
        contentDescription = null
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("Submit Lab Order")
}
