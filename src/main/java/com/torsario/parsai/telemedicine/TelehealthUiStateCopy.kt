package com.torsario.parsai.telemedicine

/**
 * Copy of the state with the named fields replaced, built through its constructor.
 */
fun TelehealthUiState.copy(
    upcomingVisits: List<TelehealthVisit> = this.upcomingVisits,
    isLoadingVisits: Boolean = this.isLoadingVisits,
    visitsError: String? = this.visitsError,
    callState: CallState? = this.callState,
    isInCall: Boolean = this.isInCall,
    isJoiningCall: Boolean = this.isJoiningCall,
    waitingRoom: WaitingRoomState? = this.waitingRoom,
    isLoadingWaitingRoom: Boolean = this.isLoadingWaitingRoom,
    waitingRoomError: String? = this.waitingRoomError,
    selectedVisit: TelehealthVisit? = this.selectedVisit,
    isScribeEnabled: Boolean = this.isScribeEnabled,
    scribeSessionId: String? = this.scribeSessionId,
    currentJwt: JwtToken? = this.currentJwt,
    isOnline: Boolean = this.isOnline,
    error: String? = this.error,
    showError: Boolean = this.showError,
    showScheduleDialog: Boolean = this.showScheduleDialog,
    showEndCallDialog: Boolean = this.showEndCallDialog,
    showPreVisitContext: Boolean = this.showPreVisitContext,
    preVisitContext: String? = this.preVisitContext,
    providerId: String = this.providerId,
    providerName: String = this.providerName,
    providerEmail: String = this.providerEmail
): TelehealthUiState = TelehealthUiState(upcomingVisits, isLoadingVisits, visitsError, callState, isInCall, isJoiningCall, waitingRoom, isLoadingWaitingRoom, waitingRoomError, selectedVisit, isScribeEnabled, scribeSessionId, currentJwt, isOnline, error, showError, showScheduleDialog, showEndCallDialog, showPreVisitContext, preVisitContext, providerId, providerName, providerEmail)
