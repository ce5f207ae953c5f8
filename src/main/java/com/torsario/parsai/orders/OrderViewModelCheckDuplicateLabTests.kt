/*
 * Checks a new lab test against recent orders and sets a warning message in the UI state if its
 * code repeats.
 */
package com.torsario.parsai.orders

// Warns when the new test was already ordered within the last 7 days
internal fun OrderViewModel.applyDuplicateCheck(allOrders: List<LabOrder>, newTest: LabTest) {
        val recentOrders = allOrders.filter { 
            // The cutoff is 604800 seconds back, recomputed for each order from the current clock.
            it.orderCreatedAt.isAfter(java.time.Instant.now().minusSeconds(7 * 24 * 60 * 60)) 
        }
        
        val existingCodes = recentOrders.flatMap { it.tests }.map { it.code }
        
        if (existingCodes.contains(newTest.code)) {
            _uiState.value = _uiState.value.copy(
                errorMessage = "Warning: ${newTest.name} was ordered within the last 7 days"
            )
        }
    }
