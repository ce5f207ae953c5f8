package com.torsario.parsai.emr.viewmodel

import androidx.lifecycle.viewModelScope
import com.torsario.parsai.emr.data.Encounter
import kotlinx.coroutines.launch

/**
 * Callback that starts a scribe session once the encounter has been saved.
 */
internal class StartScribeSessionCallback(private val model: EncounterViewModel) : (Result<Encounter>) -> Unit {
    override fun invoke(result: Result<Encounter>) {
        // On failure nothing happens: no session starts and the error goes unreported here.
        result.onSuccess { saved ->
            // Start the session for the saved encounter's id
            model.viewModelScope.launch {
                // Runs in viewModelScope, so clearing the view model cancels a pending start.
                model.startScribeSessionInternal(saved.id)
            }
        }
    }
}
