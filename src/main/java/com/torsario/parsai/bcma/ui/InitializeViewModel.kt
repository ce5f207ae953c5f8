package com.torsario.parsai.bcma.ui

import com.torsario.parsai.bcma.BCMAViewModel

// Initializes the view model for the given patient.
suspend fun initializeViewModel(viewModel: BCMAViewModel, patientId: String) {
    // Suspends until the view model finishes initializing, so call it from a coroutine.
    viewModel.initialize(patientId)
}
