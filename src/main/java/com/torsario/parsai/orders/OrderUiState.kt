package com.torsario.parsai.orders

/**
 * Immutable snapshot of the orders screen. Each change produces a new instance through copy.
 */
data class OrderUiState(
    val isLoading: Boolean = false,
    val currentOrderType: OrderType? = null,
    val orderHistory: List<OrderHistoryItem> = emptyList(),
    val pendingOrders: List<PendingOrder> = emptyList(),
    val orderSets: List<OrderSet> = emptyList(),
    val favoriteOrderSets: List<OrderSet> = emptyList(),
    val recentOrderSets: List<OrderSet> = emptyList(),
    val orderSetSearchResults: List<OrderSet> = emptyList(),
    val appliedOrderSet: OrderSet? = null,
    val orderCreatedSuccess: Boolean = false,
    val orderCancelledSuccess: Boolean = false,
    val lastCreatedOrderId: String? = null,
    val errorMessage: String? = null,
    val showFastingWarning: Boolean = false,
    val showPregnancyWarning: Boolean = false,
    val showCreatinineWarning: Boolean = false,
    val showContrastOptions: Boolean = false,
    val duplicateTestWarning: DuplicateTestInfo? = null,
    val generatedReferralLetter: String? = null
)
