/*
 * Shows a small-print sentence with orderCount interpolated into it, padded 12dp on every side.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun ColumnScope.BatchSignCertificationText(orderCount: Int) {
    // The ColumnScope receiver is not used in the body, so it only limits this to being called
    // inside a Column.
    Text(
        text = "By signing, I certify that all $orderCount orders are medically necessary and appropriate.",
        modifier = Modifier.padding(12.dp),
        style = MaterialTheme.typography.bodySmall
    )
}
