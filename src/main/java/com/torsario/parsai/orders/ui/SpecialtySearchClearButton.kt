/*
 * Supplies a trailing clear button for the specialty search field. It appears only while the query
 * is non-empty and empties the query when tapped.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SpecialtySearchClearButton(
    private val specialtySearchQuery: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (specialtySearchQuery.value.isNotEmpty()) {
            IconButton(
                onClick = { specialtySearchQuery.value = "" },
                content = referralOrderScreenLambda7()
            )
        }
    }
}
