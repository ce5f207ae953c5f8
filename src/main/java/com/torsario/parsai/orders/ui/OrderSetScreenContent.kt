/*
 * Draws the order-set screen body inside the given padding: a search field, a row of category
 * chips and a list of order-set cards. The field writes each edit straight into the shared search
 * state. Tapping a chip selects its category, and tapping the already selected chip sets the
 * category back to null. Tapping a card stores that set in the selected-set state. The list shown
 * is the one passed in at construction, and nothing here filters it by query or category.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torsario.parsai.orders.OrderSet
import com.torsario.parsai.orders.OrderSetCategory

/**
 * Holds the screen's state objects and is itself the composable content, taking the outer padding
 * as its only argument.
 */
class OrderSetScreenContent(
    private val searchQuery: MutableState<String>,
    private val selectedCategory: MutableState<OrderSetCategory?>,
    private val filteredOrderSets: List<OrderSet>,
    private val selectedOrderSet: MutableState<OrderSet?>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override operator fun invoke(values: PaddingValues) {
        // Fills the screen and then applies the incoming padding, so every child sits inside the
        // insets the caller passes.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(values)
        ) {
            // Search Bar
            OutlinedTextField(
                value = searchQuery.value,
                onValueChange = { searchQuery.value = it },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                placeholder = { Text("Search order sets...") },
                leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
                trailingIcon = { SearchClearIconSlot(searchQuery)() },
                singleLine = true,
                shape = RoundedCornerShape(12.dp)
            )

            // Category Filter Chips
            LazyRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = { items(OrderSetCategory.entries) { FilterChip(selectedCategory.value == it, { selectedCategory.value = if (selectedCategory.value == it) null else it }, { Text(it.displayName) }) } }
            )

            Spacer(modifier = Modifier.height(16.dp))

            // Order Sets List
            LazyColumn(
                contentPadding = PaddingValues(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                // Passes a null key, so Compose keys items by position, and gives every item a
                // null content type through ItemContentTypeWrapper.
                items(
                    filteredOrderSets.size,
                    null,
                    ItemContentTypeWrapper({ null }, filteredOrderSets)
                ) { index ->
                    val orderSet = filteredOrderSets[index]
                    // The click lambda captures the set read for this index, so tapping a card
                    // stores exactly that set as the selection.
                    OrderSetComposables.orderSetCard(orderSet) { selectedOrderSet.value = orderSet }
                }

                // The extra item is added only when the list has no sets, so it is then the list's
                // sole entry.
                if (filteredOrderSets.isEmpty()) {
                    // Calls OrderSetScreenLambda8 with this item's LazyItemScope as the argument.
                    item { with(OrderSetScreenLambda8) { invoke(this@item) } }
                }
            }
        }
    }
}
