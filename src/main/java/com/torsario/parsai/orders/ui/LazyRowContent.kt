/*
 * Fills the panel LazyRow with one filter chip per fixed panel name. FilterChipItemLambdaImpl
 * builds each chip from its index.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.torsario.parsai.orders.OrderViewModel

/**
 * Lambda class for the content of the LazyRow in LazyRowLambda
 */
class LazyRowContentImpl(private val viewModel: OrderViewModel) : (LazyListScope) -> Unit {
    override operator fun invoke(p1: LazyListScope) {
        val scope = p1
        
        val items = listOf("CBC", "BMP", "CMP", "Lipid", "TSH", "A1C", "Liver", "Renal", "Coag", "UA", "Thyroid Panel")
        // With key null, items are keyed by position. Every item gets the same null content type,
        // so the row treats all chips as one kind of item.
        scope.items(
            count = items.size,
            key = null,
            contentType = ItemContentTypeLambdaImpl(NullContentTypeLambda, items),
            itemContent = { index -> FilterChipItemLambdaImpl(items, viewModel)(this, index) }
        )
    }
}
