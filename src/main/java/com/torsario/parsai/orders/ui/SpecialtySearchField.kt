/*
 * Single-line, full-width outlined search field bound to a shared MutableState that holds the
 * query. The field shows the state's current value. Edits go to SpecialtySearchChangeCallback, and
 * both that callback and the trailing clear button are handed the same state.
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

internal class SpecialtySearchField(
    private val specialtySearchQuery: MutableState<String>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading value here subscribes this composable, so it recomposes whenever the query
        // changes.
        val query = specialtySearchQuery.value
        // With no keys, remember creates the callback once for this composition slot and keeps the
        // state it captured first across recompositions.
        val onQueryChange = remember {
            SpecialtySearchChangeCallback(specialtySearchQuery)
        }
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth(),
            placeholder = ReferralOrderScreenLambda5,
            leadingIcon = ReferralOrderScreenLambda6,
            trailingIcon = { SpecialtySearchClearButton(specialtySearchQuery)() },
            singleLine = true,
            shape = RoundedCornerShape(12.dp),
        )
    }
}
