/*
 * Keeps one patient's chart of encounters in a single StateFlow for the screen. The patient id
 * comes from the navigation argument; on start the view model loads the patient once and then
 * follows the repository's encounter list. Creating, scribe start and signing each run in
 * viewModelScope and report through callbacks. A started scribe session id stays in the state
 * until scribeOpened clears it.
 */
package com.torsario.parsai.emr.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsario.parsai.emr.data.Encounter
import com.torsario.parsai.emr.data.Patient
import com.torsario.parsai.emr.repository.ClinicalRepository
import com.torsario.parsai.emr.repository.EncounterRepository
import com.torsario.parsai.emr.repository.PatientRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

data class EncounterUiState(
    val patient: Patient? = null,
    val encounters: List<Encounter> = emptyList(),
    val scribeSessionId: String? = null,
    val isSaving: Boolean = false,
    val error: String? = null
)

/**
 * Encounters of one patient (the "patientId" argument): create one, start the scribe from it,
 * sign it.
 */
@HiltViewModel
class EncounterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val encounterRepository: EncounterRepository,
    private val clinicalRepository: ClinicalRepository,
    private val patientRepository: PatientRepository
) : ViewModel() {

    /**
     * When the argument is missing this is empty, so init loads nothing and the patient and
     * encounter list keep their defaults.
     */
    private val patientId: String = savedStateHandle["patientId"] ?: ""

    private val _uiState = MutableStateFlow(EncounterUiState())
    val uiState: StateFlow<EncounterUiState> = _uiState.asStateFlow()

    init {
        if (patientId.isNotBlank()) {
            viewModelScope.launch {
                // The patient is read before collecting, because collect suspends this coroutine
                // for as long as the flow keeps emitting.
                _uiState.update { it.copy(patient = patientRepository.getPatientById(patientId)) }
                // Each emission replaces the whole list rather than merging into it.
                encounterRepository.observeEncounters(patientId).collect { encounters ->
                    _uiState.update { it.copy(encounters = encounters) }
                }
            }
        }
    }

    /**
     * Sets isSaving for the length of the repository call, then stores the failure message or
     * null, then calls onResult.
     */
    fun createEncounter(encounter: Encounter, onResult: (Result<Encounter>) -> Unit) {
        viewModelScope.launch {
            _uiState.update { it.copy(isSaving = true) }
            // The view model's own patientId overrides whatever patient the caller put in the
            // encounter.
            val result = encounterRepository.createEncounter(encounter.copy(patientId = patientId))
            // On success exceptionOrNull is null, so this also clears an error left by an earlier
            // call.
            _uiState.update { it.copy(isSaving = false, error = result.exceptionOrNull()?.message) }
            onResult(result)
        }
    }

    /** Creates the encounter and, once it is saved, starts a scribe session for it. */
    fun createEncounterAndStartScribe(encounter: Encounter) {
        // The callback gets this view model, so it can reach the internal scribe start below.
        createEncounter(encounter, StartScribeSessionCallback(this))
    }

    /**
     * Does not touch isSaving; a failure message lands in the same error field that
     * createEncounter uses.
     */
    internal suspend fun startScribeSessionInternal(encounterId: String) {
        encounterRepository.startScribeSession(encounterId)
            .onSuccess { sessionId -> _uiState.update { it.copy(scribeSessionId = sessionId) } }
            .onFailure { e -> _uiState.update { it.copy(error = e.message) } }
    }

    /** The started session was handed to the scribe; coming back to the chart does not open it again. */
    fun scribeOpened() = _uiState.update { it.copy(scribeSessionId = null) }

    /**
     * The signing result goes only to onResult; uiState is not changed by signing.
     */
    fun signEncounter(encounterId: String, signedBy: String, onResult: (Result<Boolean>) -> Unit = SignEncounterCallback) {
        viewModelScope.launch {
            onResult(encounterRepository.signEncounter(encounterId, signedBy))
        }
    }
}
