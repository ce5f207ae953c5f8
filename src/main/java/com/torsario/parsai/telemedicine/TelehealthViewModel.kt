/*
 * Holds the telehealth screen's state in one StateFlow of TelehealthUiState and sends one-off call
 * events through a SharedFlow that has no replay. Each public action either changes that state at
 * once, or starts a coroutine in viewModelScope that calls TelehealthRepository, saves to
 * TelehealthVisitDao and then copies the results into the state. Joining, leaving and exporting
 * form a sequence: joinCall fetches a JWT, sets callState and emits Joined, and leaveCall or
 * endCallAndExport later end tracking, mark the visit COMPLETED and clear the call fields.
 * Provider id, name and email are read from the state, so setProviderInfo must run before visits,
 * the waiting room or calls are used. Local database writes are secondary: their failures are
 * caught and never stop the remote flow.
 */
package com.torsario.parsai.telemedicine

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID
import javax.inject.Inject

/**
 * Manages telehealth call state, visit management, and waiting room.
 */
@HiltViewModel
class TelehealthViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: TelehealthRepository,
    private val visitDao: TelehealthVisitDao
) : ViewModel() {

    /**
     * Log tag shared by every Log.e call in this class.
     */
    companion object {
        private const val TAG = "TelehealthViewModel"
    }

    // ============================================================================
    // UI STATE
    // ============================================================================

    private val _uiState = MutableStateFlow(
        TelehealthUiState(
            emptyList(), false, null, null, false, false, null, false, null, null, false, null, null,
            true, null, false, false, false, false, null,
            "",
            "",
            ""
        )
    )
    /**
     * Read-only view for the UI; all writes go through _uiState.update, which applies each change
     * atomically to the latest value.
     */
    val uiState: StateFlow<TelehealthUiState> = _uiState.asStateFlow()

    // Call events
    private val _callEvents = MutableSharedFlow<CallEvent>(
        replay = 0,
        extraBufferCapacity = 20
    )
    /**
     * With replay 0, an event emitted while no collector is subscribed is dropped. With
     * subscribers, up to 20 events can be buffered before emit suspends.
     */
    val callEvents: SharedFlow<CallEvent> = _callEvents.asSharedFlow()

    // ============================================================================
    // INITIALIZATION
    // ============================================================================

    init {
        // Monitor EPIC health
        viewModelScope.launch {
            // Runs for the life of viewModelScope, so every backendHealthy value goes straight
            // into isOnline until the ViewModel is cleared.
            repository.backendHealthy.collect { is_connected ->
                _uiState.update { it.copy(isOnline = is_connected) }
            }
        }
    }

    // ============================================================================
    // CALL MANAGEMENT
    // ============================================================================

    /**
     * Join a telehealth call.
     */
    fun joinCall(visit: TelehealthVisit) {
        // The whole join runs in one coroutine, so the function returns before the JWT request
        // finishes; callers see progress through isJoiningCall.
        viewModelScope.launch {
            // Clearing error here keeps a message from an earlier failed attempt from showing
            // during a new join.
            _uiState.update { it.copy(isJoiningCall = true, error = null) }

            // Failures come back two ways: as a failed Result from generateJwt, handled in the
            // else branch, or as a thrown exception, handled by the outer catch. Both reset
            // isJoiningCall.
            try {
                // Generate JWT token for call authentication
                val jwt_result = repository.generateJwt(
                    JwtRequest(
                        visit.roomName,
                        visit.scheduledDuration + 30, // Add buffer
                        _uiState.value.providerId,
                        _uiState.value.providerEmail,
                        _uiState.value.providerName
                    )
                )

                // The token's lifetime is the scheduled duration plus 30, so a visit with
                // scheduledDuration 30 requests 60.
                if (jwt_result.isSuccess) {
                    // Cannot throw here, because isSuccess was checked just above.
                    val jwt = jwt_result.getOrThrow()

                    // Update visit with JWT token
                    val updated_visit = visit.copy(
                        status = VisitStatus.IN_PROGRESS,
                        actualStartTime = System.currentTimeMillis(),
                        jwtToken = jwt.token,
                        jwtExpiry = jwt.expiresAt,
                        updatedAt = System.currentTimeMillis()
                    )
                    // The visit is marked IN_PROGRESS with start time and token details before the
                    // state switch. A failed save is ignored, so the local record may keep its
                    // earlier status.
                    try {
                        visitDao.update(updated_visit)
                    } catch (e: Exception) {
                        // Local save failures do not block joining
                    }

                    // Initialize call state
                    val call_state = CallState(
                        visit.visitId,
                        visit.roomName,
                        CallConnectionState.CONNECTING,
                        emptyList(),
                        CallSettings(),
                        null, null, null, null, ConnectionQuality.UNKNOWN, 0, 0f, 0, false, null
                    )

                    // This single update switches the UI into the call and stores the JWT and the
                    // updated visit together, so observers never see isInCall true without a
                    // callState.
                    _uiState.update {
                        it.copy(
                            callState = call_state,
                            isInCall = true,
                            isJoiningCall = false,
                            selectedVisit = updated_visit,
                            currentJwt = jwt
                        )
                    }

                    // Start call tracking
                    repository.startCall(
                        visit.visitId,
                        _uiState.value.providerId,
                        visit.roomName
                    )

                    // Emit joined event
                    _callEvents.emit(
                        Joined(
                            visit.roomName,
                            Participant(
                                _uiState.value.providerId,
                                _uiState.value.providerName,
                                _uiState.value.providerEmail
                            )
                        )
                    )
                } else {
                    // exceptionOrNull can be null, and then the message shown ends in "null".
                    val error = jwt_result.exceptionOrNull()
                    Log.e(TAG, "JWT generation failed", error)
                    _uiState.update {
                        it.copy(
                            isJoiningCall = false,
                            error = "Failed to authenticate for call: ${error?.message}",
                            showError = true
                        )
                    }
                }
            } catch (e: Exception) {
                // Catches anything thrown by generateJwt, startCall or the emit. The update below
                // touches only the joining flag and the error fields.
                Log.e(TAG, "Error joining call", e)
                _uiState.update {
                    it.copy(
                        isJoiningCall = false,
                        error = "Failed to join call: ${e.message}",
                        showError = true
                    )
                }
            }
        }
    }

    /**
     * Join the visit with this id (JOIN_TELE, /tele/{id}): the visit is fetched first.
     */
    fun joinVisit(visitId: String) {
        // joinCall starts its own coroutine, so this coroutine ends as soon as the fetch result
        // has been handed over.
        viewModelScope.launch {
            val result = repository.getVisit(visitId)
            // Only a successful fetch leads to a join. A failed Result sets error and showError
            // but leaves isJoiningCall untouched.
            if (result.isSuccess) {
                joinCall(result.getOrThrow())
            } else {
                _uiState.update { it.copy(error = "Failed to open visit: ${result.exceptionOrNull()?.message}", showError = true) }
            }
        }
    }

    /**
     * Leave a telehealth call.
     * Handles call completion and visit status update.
     */
    fun leaveCall() {
        // All of the leave steps share one coroutine and one try block.
        viewModelScope.launch {
            try {
                // With no active call, the function does nothing: no repository call, no visit
                // update and no Left event.
                val call_state = _uiState.value.callState ?: return@launch
                // selectedVisit may be null here; the call is still ended, and only the visit
                // status update is skipped.
                val visit = _uiState.value.selectedVisit

                // End call tracking
                repository.endCall(
                    call_state.roomName,
                    call_state.visitId,
                    CallEndReason.USER_ENDED,
                    exportToEpic = false
                )

                // Update visit status
                if (visit != null) {
                    // COMPLETED status and the end time are stored only in the local DAO.
                    val completed_visit = visit.copy(
                        status = VisitStatus.COMPLETED,
                        actualEndTime = System.currentTimeMillis(),
                        updatedAt = System.currentTimeMillis()
                    )
                    // A failed save is swallowed so the state reset and the Left event below still
                    // happen.
                    try {
                        visitDao.update(completed_visit)
                    } catch (e: Exception) {
                        // Local save failures do not block leaving
                    }
                }

                // Reset call state
                _uiState.update {
                    // Besides the call itself, the scribe flag and session id are cleared, so a
                    // later call starts with scribe off.
                    it.copy(
                        callState = null,
                        isInCall = false,
                        isScribeEnabled = false,
                        scribeSessionId = null,
                        currentJwt = null
                    )
                }

                // Emit terminated event
                _callEvents.emit(
                    Left(
                        call_state.roomName,
                        CallEndReason.USER_ENDED
                    )
                )

            } catch (e: Exception) {
                // On failure the call fields are still cleared so the UI leaves the call screen,
                // but isScribeEnabled and scribeSessionId keep their values and no Left event is
                // emitted.
                Log.e(TAG, "Error leaving call", e)
                _uiState.update {
                    it.copy(
                        callState = null,
                        isInCall = false,
                        currentJwt = null
                    )
                }
            }
        }
    }

    /**
     * Update call connection state.
     */
    fun updateConnectionState(state: CallConnectionState) {
        // Runs synchronously with no coroutine. When callState is null the let yields null, so a
        // state change that arrives outside a call is dropped.
        _uiState.update { current ->
            current.copy(
                callState = current.callState?.let { call ->
                    CallState.copy(call, state, null, 32763)
                }
            )
        }
    }

    /**
     * Handle call termination.
     */
    fun onCallTerminated(reason: CallEndReason) {
        // The launch is needed only because emit is a suspend function; the state change itself
        // would not need it.
        viewModelScope.launch {
            // The room name is read before callState is cleared below, because it would not be
            // available afterwards. With no active call it falls back to an empty string.
            val room_name = _uiState.value.callState?.roomName ?: ""
            
            // Unlike leaveCall, this clears only the call fields. It does not call
            // repository.endCall, change the visit's status or reset the scribe fields.
            _uiState.update {
                it.copy(
                    callState = null,
                    isInCall = false,
                    currentJwt = null
                )
            }

            // The Left event carries the reason passed in, not USER_ENDED.
            _callEvents.emit(
                Left(
                    room_name,
                    reason
                )
            )
        }
    }

    /**
     * Handle participant joined.
     */
    fun onParticipantJoined(participant: Participant) {
        // A new list is built from the old participants plus this one, so earlier state snapshots
        // are not changed. A null participant list counts as empty, and nothing stops the same
        // participant from being added twice.
        _uiState.update { current ->
            current.copy(
                callState = current.callState?.let { call ->
                    CallState.copy(
                        call, null, ArrayList((call.participants ?: emptyList()) + participant), 32759
                    )
                }
            )
        }

        // The event is emitted after the state update and even when there is no active call,
        // because the emit does not depend on callState.
        viewModelScope.launch {
            _callEvents.emit(
                ParticipantJoined(participant)
            )
        }
    }

    /**
     * Handle participant left.
     */
    fun onParticipantLeft(participant: Participant) {
        // Builds a new list, as onParticipantJoined does. A null list becomes an empty one.
        _uiState.update { current ->
            current.copy(
                callState = current.callState?.let { call ->
                    CallState.copy(
                        call, null, ArrayList((call.participants ?: emptyList()).filter {
                            // Matching is by participantId only, so every entry with that id is
                            // removed, including duplicates left by repeated joins.
                            it.participantId != participant.participantId
                        }), 32759
                    )
                }
            )
        }

        // As with joins, the event fires whether or not a call is active or the participant was in
        // the list.
        viewModelScope.launch {
            _callEvents.emit(
                ParticipantLeft(participant)
            )
        }
    }

    // ============================================================================
    // VISIT MANAGEMENT
    // ============================================================================

    /**
     * Load upcoming visits for current provider.
     */
    fun loadUpcomingVisits() {
        // Also called after import, scheduling and refreshVisits. Each call starts a separate
        // coroutine, so overlapping loads may finish in any order.
        viewModelScope.launch {
            // visitsError is cleared at the start so the offline notice or an earlier failure does
            // not stay while a new load runs.
            _uiState.update { it.copy(isLoadingVisits = true, visitsError = null) }

            // The outer try catches exceptions thrown outside the Result handling, such as a
            // thrown repository call.
            try {
                val provider_id = _uiState.value.providerId
                // Without a provider id no request is made; setProviderInfo must run first.
                if (provider_id.isEmpty()) {
                    _uiState.update {
                        it.copy(
                            isLoadingVisits = false,
                            visitsError = "Provider ID not set. Please log in."
                        )
                    }
                    // Ends the coroutine here, so the remote request and the local fallback are
                    // both skipped.
                    return@launch
                }

                // Only visits from the current time on are requested, at most 20 per load.
                val now = System.currentTimeMillis()
                val result = repository.getUpcomingVisits(
                    provider_id,
                    fromTime = now,
                    limit = 20
                )

                // On success, the visits are copied into the local database before they are shown,
                // so the offline fallback below has data.
                if (result.isSuccess) {
                    val visits = result.getOrThrow()

                    // Insert into local database for offline access
                    visits.forEach { visit ->
                        try {
                            // Each insert is tried on its own; one visit that fails to save is
                            // logged and the rest are still stored.
                            visitDao.insert(visit)
                        } catch (e: Exception) {
                            Log.e(TAG, "Error saving visit to database", e)
                        }
                    }

                    // Sorting is ascending by scheduledStartTime, so the earliest visit comes
                    // first whatever order the repository returned.
                    _uiState.update { current ->
                        current.copy(
                            upcomingVisits = visits.sortedBy { it.scheduledStartTime },
                            isLoadingVisits = false,
                            visitsError = null
                        )
                    }
                } else {
                    // The remote error is kept so the inner catch below can report it if the local
                    // read also fails.
                    val error = result.exceptionOrNull()
                    Log.e(TAG, "Error loading visits", error)

                    // Fallback to local database
                    try {
                        // The cached list holds only SCHEDULED or WAITING visits and has no time
                        // bound or 20-visit limit, unlike the remote query.
                        val local_visits = visitDao.getVisitsByStatus(
                            listOf(VisitStatus.SCHEDULED, VisitStatus.WAITING)
                        )
                        // visitsError is set even though the list loaded, so the UI shows an
                        // offline notice next to the cached visits.
                        _uiState.update {
                            it.copy(
                                upcomingVisits = local_visits.sortedBy { v -> v.scheduledStartTime },
                                isLoadingVisits = false,
                                visitsError = "Offline - showing cached visits"
                            )
                        }
                    } catch (e: Exception) {
                        // If the local read fails too, the message shows the remote error, not the
                        // database exception.
                        _uiState.update {
                            it.copy(
                                isLoadingVisits = false,
                                visitsError = "Failed to load visits: ${error?.message}"
                            )
                        }
                    }
                }

            } catch (e: Exception) {
                // Any failure outside the inner try blocks ends here, and the visits list keeps
                // its previous contents.
                Log.e(TAG, "Unexpected error loading visits", e)
                _uiState.update {
                    it.copy(
                        isLoadingVisits = false,
                        visitsError = "Unexpected error: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Refresh visits list.
     */
    fun refreshVisits() {
        // Same as loadUpcomingVisits, with the same empty-provider check.
        loadUpcomingVisits()
    }

    /**
     * Import visits from EPIC.
     */
    fun importFromEpic() {
        // Unlike loadUpcomingVisits, this does not clear visitsError and does not check for an
        // empty provider id before calling the repository.
        viewModelScope.launch {
            _uiState.update { it.copy(isLoadingVisits = true) }

            try {
                val provider_id = _uiState.value.providerId

                val result = repository.importFromEpic(provider_id)

                // On success, isLoadingVisits stays true here; the loadUpcomingVisits call that
                // follows turns it off when it finishes.
                if (result.isSuccess) {
                    val imported_visits = result.getOrThrow()

                    // Save to local database
                    imported_visits.forEach { visit ->
                        try {
                            // Imported visits that fail to save are skipped with no log entry. The
                            // reload that follows still reads the remote list, not this cache.
                            visitDao.insert(visit)
                        } catch (e: Exception) {
                            // Skip visits that fail to save
                        }
                    }

                    // Reload visits
                    loadUpcomingVisits()
                } else {
                    // An import failure goes to the general error and showError, not to
                    // visitsError.
                    val error = result.exceptionOrNull()
                    _uiState.update {
                        it.copy(
                            isLoadingVisits = false,
                            error = "EPIC import failed: ${error?.message}",
                            showError = true
                        )
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is reported the same way as a failed Result, with a different
                // message.
                Log.e(TAG, "Error importing from EPIC", e)
                _uiState.update {
                    it.copy(
                        isLoadingVisits = false,
                        error = "EPIC import error: ${e.message}",
                        showError = true
                    )
                }
            }
        }
    }

    // ============================================================================
    // PRE-VISIT CONTEXT
    // ============================================================================

    /**
     * Load pre-visit context for a visit.
     */
    fun loadPreVisitContext(visitId: String) {
        // The context loads in the background; the panel appears only once the result is in.
        viewModelScope.launch {
            try {
                // The local val named context in the success branch shadows the injected Context
                // property inside that branch.
                val result = repository.getPreVisitContext(visitId)

                if (result.isSuccess) {
                    // The result is stored as text through toString(2), not as the object, so the
                    // UI only displays it.
                    val context = result.getOrThrow()
                    _uiState.update {
                        it.copy(
                            showPreVisitContext = true,
                            preVisitContext = context.toString(2)
                        )
                    }
                } else {
                    // On failure, showPreVisitContext is left unchanged, and any earlier text
                    // stays in place.
                    val error = result.exceptionOrNull()
                    _uiState.update {
                        it.copy(
                            error = "Failed to load pre-visit context: ${error?.message}",
                            showError = true
                        )
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is only logged, so the user sees no error and the panel does
                // not open.
                Log.e(TAG, "Error loading pre-visit context", e)
            }
        }
    }

    /**
     * Dismiss pre-visit context view.
     */
    fun dismissPreVisitContext() {
        // Clears the text as well as the flag, so reopening always shows freshly loaded context.
        _uiState.update {
            it.copy(
                showPreVisitContext = false,
                preVisitContext = null
            )
        }
    }

    // ============================================================================
    // SCRIBE INTEGRATION
    // ============================================================================

    /**
     * Toggle SCRIBE recording for current call.
     */
    fun toggleScribe() {
        // The toggle reads the current flag inside the coroutine. Two quick calls may both read
        // the same value before either one updates it.
        viewModelScope.launch {
            try {
                // The target state is the opposite of the current flag; the flag itself changes
                // only after the steps below succeed.
                val is_enabled = !_uiState.value.isScribeEnabled
                // Without a selected visit nothing happens, and the flag stays as it was.
                val visit = _uiState.value.selectedVisit ?: return@launch

                // Each start creates a new random session id, so stopping and starting again gives
                // a new session.
                if (is_enabled) {
                    // Start SCRIBE
                    val session_id = UUID.randomUUID().toString()
                    // The flag flips only after startScribe succeeds. If it fails, scribe stays
                    // off and the catch below reports the error.
                    repository.startScribe(visit.visitId, session_id).getOrThrow()

                    // The id stored here is the one later passed to exportEncounter and
                    // ScribeStopped.
                    _uiState.update {
                        it.copy(
                            isScribeEnabled = true,
                            scribeSessionId = session_id
                        )
                    }

                    // ScribeStarted is emitted only after the state holds the new session id.
                    _callEvents.emit(
                        ScribeStarted(session_id)
                    )
                } else {
                    // Stop SCRIBE
                    val session_id = _uiState.value.scribeSessionId
                    // Stopping makes no repository call: only local state changes and the event
                    // below.
                    _uiState.update {
                        it.copy(
                            isScribeEnabled = false,
                            scribeSessionId = null
                        )
                    }

                    // A stop without a stored session id clears the flag and emits nothing.
                    if (session_id != null) {
                        _callEvents.emit(
                            ScribeStopped(session_id)
                        )
                    }
                }
            } catch (e: Exception) {
                // The flag stays as it was, because the update comes after the call that threw.
                Log.e(TAG, "Error toggling SCRIBE", e)
                _uiState.update {
                    it.copy(
                        error = "SCRIBE toggle failed: ${e.message}",
                        showError = true
                    )
                }
            }
        }
    }

    /**
     * Export encounter data and clinical scribe output.
     */
    fun endCallAndExport() {
        // Ends the call with export enabled, exports the encounter, marks the visit completed and
        // clears all call state in one coroutine.
        viewModelScope.launch {
            // One try covers every step, so a failure in endCall stops exportEncounter and the
            // visit update from running.
            try {
                // Both an active call and a selected visit are required; if either is missing,
                // nothing happens and the end-call dialog stays open.
                val call_state = _uiState.value.callState ?: return@launch
                // Patient, provider and notes for the export come from this visit, not from the
                // current provider fields.
                val visit = _uiState.value.selectedVisit ?: return@launch

                // End call
                repository.endCall(
                    call_state.roomName,
                    call_state.visitId,
                    CallEndReason.USER_ENDED,
                    exportToEpic = true
                )

                // Export encounter
                repository.exportEncounter(
                    visit.visitId,
                    visit.patientId,
                    visit.providerId,
                    visit.notes,
                    _uiState.value.scribeSessionId
                )

                // Update visit status
                val completed_visit = visit.copy(
                    status = VisitStatus.COMPLETED,
                    actualEndTime = System.currentTimeMillis(),
                    updatedAt = System.currentTimeMillis()
                )
                // The COMPLETED status is saved only after both repository calls return without
                // throwing.
                try {
                    visitDao.update(completed_visit)
                } catch (e: Exception) {
                    // Local save failures do not block the export
                }

                // Reset state
                _uiState.update {
                    // Also closes the end-call dialog, which the catch below does not do.
                    it.copy(
                        callState = null,
                        isInCall = false,
                        isScribeEnabled = false,
                        scribeSessionId = null,
                        currentJwt = null,
                        showEndCallDialog = false
                    )
                }

                // The reason is USER_ENDED, as in leaveCall.
                _callEvents.emit(
                    Left(
                        call_state.roomName,
                        CallEndReason.USER_ENDED
                    )
                )

            } catch (e: Exception) {
                // On failure the UI still leaves the call, but currentJwt, the scribe fields and
                // showEndCallDialog keep their values and no Left event is emitted.
                Log.e(TAG, "Error ending call and exporting", e)
                _uiState.update {
                    it.copy(
                        error = "Error exporting encounter: ${e.message}",
                        showError = true,
                        callState = null,
                        isInCall = false
                    )
                }
            }
        }
    }

    // ============================================================================
    // WAITING ROOM MANAGEMENT
    // ============================================================================

    /**
     * Load waiting room for current provider.
     */
    fun loadWaitingRoom() {
        // Unlike loadUpcomingVisits, the loading flag is set inside the try, and no empty provider
        // id is checked.
        viewModelScope.launch {
            try {
                // waitingRoomError is cleared so a stale failure is not shown during the new load.
                _uiState.update { it.copy(isLoadingWaitingRoom = true, waitingRoomError = null) }

                val provider_id = _uiState.value.providerId
                // The provider id is read at call time, so changes from setProviderInfo take
                // effect on the next load.
                val result = repository.getWaitingRoom(provider_id)

                // On success, the whole waiting room value is replaced, not merged.
                if (result.isSuccess) {
                    val waiting_room = result.getOrThrow()
                    _uiState.update {
                        it.copy(
                            waitingRoom = waiting_room,
                            isLoadingWaitingRoom = false,
                            waitingRoomError = null
                        )
                    }
                } else {
                    // On failure, the previous waitingRoom value stays on screen next to the
                    // error.
                    val error = result.exceptionOrNull()
                    _uiState.update {
                        it.copy(
                            isLoadingWaitingRoom = false,
                            waitingRoomError = "Failed to load waiting room: ${error?.message}"
                        )
                    }
                }
            } catch (e: Exception) {
                // Both failure paths reset isLoadingWaitingRoom, so the spinner cannot stay on.
                Log.e(TAG, "Error loading waiting room", e)
                _uiState.update {
                    it.copy(
                        isLoadingWaitingRoom = false,
                        waitingRoomError = "Unexpected error: ${e.message}"
                    )
                }
            }
        }
    }

    /**
     * Admit patient from waiting room to session.
     */
    fun admitPatient(visitId: String, patientId: String) {
        // Admission failures go to the general error and showError, not to waitingRoomError.
        viewModelScope.launch {
            try {
                val result = repository.admitPatient(visitId, patientId)

                // After a successful admit, the waiting room is loaded again in a separate
                // coroutine, so this one ends before the refreshed list arrives.
                if (result.isSuccess) {
                    // Reload waiting room
                    loadWaitingRoom()
                } else {
                    val error = result.exceptionOrNull()
                    _uiState.update {
                        it.copy(
                            error = "Failed to admit patient: ${error?.message}",
                            showError = true
                        )
                    }
                }
            } catch (e: Exception) {
                // A thrown exception is reported with a different message than a failed Result.
                Log.e(TAG, "Error admitting patient", e)
                _uiState.update {
                    it.copy(
                        error = "Admit error: ${e.message}",
                        showError = true
                    )
                }
            }
        }
    }

    // ============================================================================
    // UI ACTIONS
    // ============================================================================

    /**
     * Select a visit for viewing details.
     */
    fun selectVisit(visit: TelehealthVisit) {
        // Only selects the visit. joinCall, toggleScribe and endCallAndExport later read
        // selectedVisit and overwrite it.
        _uiState.update { it.copy(selectedVisit = visit) }
    }

    /**
     * Show schedule visit dialog.
     */
    fun showScheduleDialog(show: Boolean) {
        // Only toggles the dialog flag; scheduleVisit does not close it.
        _uiState.update { it.copy(showScheduleDialog = show) }
    }

    /**
     * Schedule a visit from the dialog's patient name and reason: stored on the server and locally,
     * then the upcoming list is reloaded.
     */
    fun scheduleVisit(patientName: String, reason: String) {
        // No try/catch here: only a failed Result from scheduleVisit is reported to the UI.
        viewModelScope.launch {
            val roomName = repository.generateRoomName()
            // The visit starts at the current time with a 30-unit duration and an empty patientId,
            // and its URL is built from the generated room name.
            val visit = TelehealthVisit(
                patientId = "",
                patientName = patientName,
                providerId = _uiState.value.providerId,
                providerName = _uiState.value.providerName,
                chiefComplaint = reason,
                scheduledStartTime = System.currentTimeMillis(),
                scheduledDuration = 30,
                roomName = roomName,
                roomUrl = "https://meet.clinic.example/$roomName"
            )
            val result = repository.scheduleVisit(visit)
            if (result.isSuccess) {
                try {
                    // Stores the visit returned by the server, which may differ from the one built
                    // above.
                    visitDao.insert(result.getOrThrow())
                } catch (e: Exception) {
                    // Local save failures do not block scheduling
                }
                // The reload shows the new visit only if it falls within the first 20 upcoming
                // visits from the current time.
                loadUpcomingVisits()
            } else {
                _uiState.update { it.copy(error = "Failed to schedule visit: ${result.exceptionOrNull()?.message}", showError = true) }
            }
        }
    }

    /**
     * Show end call dialog.
     */
    fun showEndCallDialog(show: Boolean) {
        // Only toggles the flag; endCallAndExport closes the dialog when it succeeds.
        _uiState.update { it.copy(showEndCallDialog = show) }
    }

    /**
     * Clear error state.
     */
    fun clearError() {
        // Clears all three error slots at once, including the visits and waiting-room errors.
        _uiState.update {
            it.copy(
                error = null,
                showError = false,
                visitsError = null,
                waitingRoomError = null
            )
        }
    }

    /**
     * Clear visits error.
     */
    fun clearVisitsError() {
        // Leaves the general error and the waiting-room error as they are.
        _uiState.update { it.copy(visitsError = null) }
    }

    /**
     * Set provider information.
     */
    fun setProviderInfo(provider_id: String, provider_name: String, provider_email: String) {
        // joinCall, the visit and waiting-room loads, scheduleVisit and startInstantMeeting all
        // read these fields, and loadUpcomingVisits refuses to run while providerId is empty.
        _uiState.update {
            it.copy(
                providerId = provider_id,
                providerName = provider_name,
                providerEmail = provider_email
            )
        }
    }

    // ============================================================================
    /**
     * Start an instant meeting (no visit pre-selected).
     * Creates a new visit and joins immediately.
     */
    fun startInstantMeeting(patientId: String? = null, patientName: String? = null) {
        // The new visit is never sent to the server; it exists locally and is then joined.
        viewModelScope.launch {
            try {
                // The room name comes from the repository, and the meeting URL is built from it.
                val roomName = repository.generateRoomName()
                val meetingUrl = "https://meet.clinic.example/$roomName"

                // With no patient given, patientId is blank and the name is "Instant Meeting". The
                // visit is IN_PROGRESS before any JWT exists.
                val visit = TelehealthVisit(
                    patientId = patientId ?: "",
                    patientName = patientName ?: "Instant Meeting",
                    providerId = _uiState.value.providerId,
                    providerName = _uiState.value.providerName,
                    visitType = VisitType.CONSULTATION,
                    status = VisitStatus.IN_PROGRESS,
                    scheduledStartTime = System.currentTimeMillis(),
                    scheduledDuration = 30,
                    actualStartTime = System.currentTimeMillis(),
                    roomName = roomName,
                    roomUrl = meetingUrl
                )

                // Save to local DB
                try {
                    // A failed save is ignored, so the meeting can run with no local record;
                    // joinCall then tries its own update.
                    visitDao.insert(visit)
                } catch (e: Exception) {
                    // Local save failures do not block joining
                }

                // Join the call
                joinCall(visit)
            } catch (e: Exception) {
                // Covers failures in generateRoomName and visit building. Join failures are
                // handled inside joinCall's own coroutine.
                Log.e(TAG, "Error starting instant meeting", e)
                _uiState.update {
                    it.copy(
                        error = "Failed to start meeting: ${e.message}",
                        showError = true
                    )
                }
            }
        }
    }

    // Lifecycle
    // ============================================================================

    override fun onCleared() {
        // Nothing else needs releasing: clearing the ViewModel cancels viewModelScope and every
        // coroutine started in it, including the backendHealthy collector.
        super.onCleared()
    }
}
