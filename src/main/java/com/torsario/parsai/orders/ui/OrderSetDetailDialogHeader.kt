/*
 * Shows an order set's name above its description in a top-start column, with the description
 * smaller and gray; it reads only the given OrderSet and keeps no state.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.orders.OrderSet

@Composable
private fun OrderSetDetailDialogHeader(orderSet: OrderSet) {
  Column(
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start) {
        Text(orderSet.name)
        // Gray body-small styling sets the description below the name in visual weight.
        Text(
            text = orderSet.description,
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall)
      }
}
