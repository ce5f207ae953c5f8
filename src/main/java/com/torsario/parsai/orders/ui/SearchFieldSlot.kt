/*
 * Builds a single-line, full-width outlined search field bound to the shared query state, with a
 * placeholder, a leading icon and a clear button in the trailing slot.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SearchFieldSlot(private val searchQuery: MutableState<String>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading value here subscribes this composable, so each query change recomposes the
        // field.
        val text = searchQuery.value
        // Remembered without keys, so the handler made on first composition stays bound to the
        // first searchQuery given.
        val onValueChange = remember { LabOrderSearchQueryChange(searchQuery) }
        val modifier = Modifier.fillMaxWidth()
        val placeholder: @Composable () -> Unit = { ComposableSingletonsLabOrderScreenLambda5.invoke() }
        val leadingIcon: @Composable () -> Unit = { ComposableSingletonsLabOrderScreenLambda6.invoke() }
        // The trailing slot shares this state, so its clear button empties the text shown here.
        val trailingIcon: @Composable () -> Unit = { SearchClearIconSlot(searchQuery)() }
        val shape = RoundedCornerShape(12.dp)

        OutlinedTextField(
            value = text,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = placeholder,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            singleLine = true,
            shape = shape
        )
    }
}
