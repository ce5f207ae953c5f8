/*
 * Shows the lab order's collection date in a read-only text field inside a lazy list item. The
 * date is read from the shared LabOrderState, and the shared showDatePicker flag is passed to the
 * trailing LabOrderDatePickerIcon.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torsario.parsai.orders.LabOrderState
import java.time.format.DateTimeFormatter

/**
 * Renders the read-only collection date field.
 */
class LabOrderDateItem(
    private val labState: State<LabOrderState>,
    private val showDatePicker: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val collectionDate = labState.value.collectionDate
        // readOnly together with the no-op onValueChange means typing never edits the value, so
        // the field only mirrors the state.
        OutlinedTextField(
            value = if (collectionDate != null) {
                // The pattern is a two-digit month, a two-digit day and a four-digit year,
                // separated by slashes, and it is rebuilt on each recomposition; a null date shows
                // an empty field.
                collectionDate.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
            } else {
                ""
            },
            onValueChange = { },
            label = { Text("Collection Date *") },
            modifier = Modifier.fillMaxWidth(),
            readOnly = true,
            trailingIcon = { LabOrderDatePickerIcon(showDatePicker = showDatePicker) }
        )
    }
}
