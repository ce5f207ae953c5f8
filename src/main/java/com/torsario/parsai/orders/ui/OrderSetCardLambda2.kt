/*
 * Holds an order set and its click callback, so that invoke can later compose the full card
 * through OrderSetComposables.orderSetCard.
 */
package com.torsario.parsai.orders.ui

import androidx.compose.runtime.Composable
import com.torsario.parsai.orders.OrderSet
import kotlin.jvm.internal.Lambda

internal class OrderSetCardLambda2(
    private val orderSet: OrderSet,
    private val onClick: () -> Unit
) : Lambda<Unit>(2) {
    @Composable
    operator fun invoke() {
        OrderSetComposables.orderSetCard(orderSet, onClick)
    }
}
