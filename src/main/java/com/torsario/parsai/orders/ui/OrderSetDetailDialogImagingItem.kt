/*
 * Draws one imaging-order row in a lazy list: a checkbox tied to a shared selection plus text for
 * the order at the given index. The selection holds indices into orderSet.imagingOrders, not the
 * orders themselves, so the set only makes sense for the same OrderSet it was built against.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.torsario.parsai.orders.OrderSet

@Composable
internal fun LazyItemScope.OrderSetDetailDialogImagingItem(
    orderSet: OrderSet,
    selectedImaging: MutableState<Set<Int>>,
    index: Int,
) {
  // The index must lie within imagingOrders or this lookup throws.
  val item = orderSet.imagingOrders[index]
  Row(
      modifier = Modifier.fillMaxWidth(),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start) {
        val selected = index in selectedImaging.value
        // A new set is assigned instead of mutating, so the MutableState changes and the row
        // recomposes; with {0,2}, adding 2 stays {0,2} and removing 5 changes nothing.
        Checkbox(
            checked = selected,
            onCheckedChange = {
                  selectedImaging.value = if (it) selectedImaging.value + index else selectedImaging.value - index
                })
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
              // Joins modality display name and body part with " - ".
              Text(
                  text = "${item.modality.displayName} - ${item.bodyPart}",
                  style = MaterialTheme.typography.bodyMedium)
              Text(
                  text = item.indication, color = Color.Gray, style = MaterialTheme.typography.bodySmall)
            }
      }
}
