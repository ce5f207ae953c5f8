/*
 * An immutable snapshot of the telehealth screen state. It holds the visit list with its loading
 * and error flags, the call and waiting-room state, the selected visit, scribe and session-token
 * data, connectivity, error and dialog flags, and provider details. Every field is final and set
 * once by the constructor, so a change means building a new instance, usually through
 * copy$default. copy$default takes each value either from an existing state or from its arguments,
 * as a bit mask decides. equals and hashCode cover all 23 fields in declaration order, so two
 * states are equal only when every field matches.
 */
package com.torsario.parsai.telemedicine;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Main UI state for the Telehealth feature
 */
public final class TelehealthUiState {
    /**
     * Stored by reference as passed. hashCode calls its hashCode without a null check, so it must
     * be non-null whenever the state is hashed.
     */
    public final List<TelehealthVisit> upcomingVisits;
    public final boolean isLoadingVisits;
    /**
     * May be null. equals treats two nulls as equal, and hashCode counts a null as 0. It is kept
     * apart from the general error field below.
     */
    public final String visitsError;

    // Call state
    public final CallState callState;
    /**
     * Kept as its own flag beside callState. Nothing here keeps the two in step, so whoever builds
     * a state sets both.
     */
    public final boolean isInCall;
    public final boolean isJoiningCall;

    // Waiting room state
    public final WaitingRoomState waitingRoom;
    public final boolean isLoadingWaitingRoom;
    public final String waitingRoomError;

    // Current visit
    public final TelehealthVisit selectedVisit;

    // Scribe state
    public final boolean isScribeEnabled;
    public final String scribeSessionId;

    // JWT for current session
    public final JwtToken currentJwt;

    // Connectivity
    public final boolean isOnline;

    // Error state
    public final String error;
    /**
     * Paired with error but independent of it. A state can carry an error string with showError
     * false, or the reverse, and both must match for two states to be equal.
     */
    public final boolean showError;

    // Dialogs and pre-visit context
    public final boolean showScheduleDialog;
    public final boolean showEndCallDialog;
    public final boolean showPreVisitContext;
    /**
     * Nullable text. The showPreVisitContext flag above is separate, and neither is checked
     * against the other.
     */
    public final String preVisitContext;

    // Provider info
    public final String providerId;
    /**
     * Held as plain strings, apart from the provider fields inside selectedVisit. Nothing in this
     * class ties the two together.
     */
    public final String providerName;
    public final String providerEmail;

    /**
     * Assigns each argument to its field unchanged, with no checks and no copy of the list.
     * Callers, copy$default included, must therefore pass values in exactly this parameter order.
     */
    public TelehealthUiState(
        List<TelehealthVisit> upcomingVisits,
        boolean isLoadingVisits,
        String visitsError,
        CallState callState,
        boolean isInCall,
        boolean isJoiningCall,
        WaitingRoomState waitingRoom,
        boolean isLoadingWaitingRoom,
        String waitingRoomError,
        TelehealthVisit selectedVisit,
        boolean isScribeEnabled,
        String scribeSessionId,
        JwtToken currentJwt,
        boolean isOnline,
        String error,
        boolean showError,
        boolean showScheduleDialog,
        boolean showEndCallDialog,
        boolean showPreVisitContext,
        String preVisitContext,
        String providerId,
        String providerName,
        String providerEmail
    ) {
        this.upcomingVisits = upcomingVisits;
        this.isLoadingVisits = isLoadingVisits;
        this.visitsError = visitsError;
        this.callState = callState;
        this.isInCall = isInCall;
        this.isJoiningCall = isJoiningCall;
        this.waitingRoom = waitingRoom;
        this.isLoadingWaitingRoom = isLoadingWaitingRoom;
        this.waitingRoomError = waitingRoomError;
        this.selectedVisit = selectedVisit;
        this.isScribeEnabled = isScribeEnabled;
        this.scribeSessionId = scribeSessionId;
        this.currentJwt = currentJwt;
        this.isOnline = isOnline;
        this.error = error;
        this.showError = showError;
        this.showScheduleDialog = showScheduleDialog;
        this.showEndCallDialog = showEndCallDialog;
        this.showPreVisitContext = showPreVisitContext;
        this.preVisitContext = preVisitContext;
        this.providerId = providerId;
        this.providerName = providerName;
        this.providerEmail = providerEmail;
    }

    // Each set bit of the mask keeps the matching value of the given state
    public static TelehealthUiState copy$default(
        TelehealthUiState telehealthUiState,
        List<TelehealthVisit> upcomingVisits,
        boolean isLoadingVisits,
        String visitsError,
        CallState callState,
        boolean isInCall,
        boolean isJoiningCall,
        WaitingRoomState waitingRoom,
        boolean isLoadingWaitingRoom,
        String waitingRoomError,
        TelehealthVisit selectedVisit,
        boolean isScribeEnabled,
        String scribeSessionId,
        JwtToken currentJwt,
        boolean isOnline,
        String error,
        boolean showError,
        boolean showScheduleDialog,
        boolean showEndCallDialog,
        boolean showPreVisitContext,
        String preVisitContext,
        String providerId,
        String providerName,
        String providerEmail,
        int i
    ) {
        // Bit n of the mask stands for the nth field in declaration order, from 1 for
        // upcomingVisits up to 4194304 (bit 22) for providerEmail. For example, a mask of 17 (1 +
        // 16) takes upcomingVisits and isInCall from the given state and every other value from
        // the arguments. A mask of 0 ignores the given state entirely.
        if ((i & 1) != 0) {
            upcomingVisits = telehealthUiState.upcomingVisits;
        }
        if ((i & 2) != 0) {
            isLoadingVisits = telehealthUiState.isLoadingVisits;
        }
        if ((i & 4) != 0) {
            visitsError = telehealthUiState.visitsError;
        }
        if ((i & 8) != 0) {
            callState = telehealthUiState.callState;
        }
        if ((i & 16) != 0) {
            isInCall = telehealthUiState.isInCall;
        }
        if ((i & 32) != 0) {
            isJoiningCall = telehealthUiState.isJoiningCall;
        }
        if ((i & 64) != 0) {
            waitingRoom = telehealthUiState.waitingRoom;
        }
        if ((i & 128) != 0) {
            isLoadingWaitingRoom = telehealthUiState.isLoadingWaitingRoom;
        }
        if ((i & 256) != 0) {
            waitingRoomError = telehealthUiState.waitingRoomError;
        }
        if ((i & 512) != 0) {
            selectedVisit = telehealthUiState.selectedVisit;
        }
        if ((i & 1024) != 0) {
            isScribeEnabled = telehealthUiState.isScribeEnabled;
        }
        if ((i & 2048) != 0) {
            scribeSessionId = telehealthUiState.scribeSessionId;
        }
        if ((i & 4096) != 0) {
            currentJwt = telehealthUiState.currentJwt;
        }
        if ((i & 8192) != 0) {
            isOnline = telehealthUiState.isOnline;
        }
        if ((i & 16384) != 0) {
            error = telehealthUiState.error;
        }
        if ((i & 32768) != 0) {
            showError = telehealthUiState.showError;
        }
        // The operands are swapped here and in the next few tests, which does not change the
        // result. Each is still a single-bit check, now on bits 16 through 21.
        if ((65536 & i) != 0) {
            showScheduleDialog = telehealthUiState.showScheduleDialog;
        }
        if ((131072 & i) != 0) {
            showEndCallDialog = telehealthUiState.showEndCallDialog;
        }
        if ((262144 & i) != 0) {
            showPreVisitContext = telehealthUiState.showPreVisitContext;
        }
        if ((524288 & i) != 0) {
            preVisitContext = telehealthUiState.preVisitContext;
        }
        if ((1048576 & i) != 0) {
            providerId = telehealthUiState.providerId;
        }
        if ((2097152 & i) != 0) {
            providerName = telehealthUiState.providerName;
        }
        if ((i & 4194304) != 0) {
            providerEmail = telehealthUiState.providerEmail;
        }
        // The given state is only read, never changed, so earlier snapshots stay valid after a
        // copy is made.
        return new TelehealthUiState(upcomingVisits, isLoadingVisits, visitsError, callState, isInCall, isJoiningCall, waitingRoom, isLoadingWaitingRoom, waitingRoomError, selectedVisit, isScribeEnabled, scribeSessionId, currentJwt, isOnline, error, showError, showScheduleDialog, showEndCallDialog, showPreVisitContext, preVisitContext, providerId, providerName, providerEmail);
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order with its value; string concatenation prints
        // nulls as "null".
        return "TelehealthUiState(upcomingVisits=" + upcomingVisits + ", isLoadingVisits=" + isLoadingVisits + ", visitsError=" + visitsError + ", callState=" + callState + ", isInCall=" + isInCall + ", isJoiningCall=" + isJoiningCall + ", waitingRoom=" + waitingRoom + ", isLoadingWaitingRoom=" + isLoadingWaitingRoom + ", waitingRoomError=" + waitingRoomError + ", selectedVisit=" + selectedVisit + ", isScribeEnabled=" + isScribeEnabled + ", scribeSessionId=" + scribeSessionId + ", currentJwt=" + currentJwt + ", isOnline=" + isOnline + ", error=" + error + ", showError=" + showError + ", showScheduleDialog=" + showScheduleDialog + ", showEndCallDialog=" + showEndCallDialog + ", showPreVisitContext=" + showPreVisitContext + ", preVisitContext=" + preVisitContext + ", providerId=" + providerId + ", providerName=" + providerName + ", providerEmail=" + providerEmail + ")";
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold: each step adds one field's hash to the running total and
        // multiplies by 31, so field order affects the result, and int overflow simply wraps.
        // Nullable fields add 0 when null, and Boolean.hashCode gives 1231 for true and 1237 for
        // false. For example, if upcomingVisits hashes to h and isLoadingVisits is true, the first
        // two steps give (1231 + 31h) * 31.
        int hashCode = upcomingVisits.hashCode() * 31;
        int hashCode2 = (Boolean.hashCode(isLoadingVisits) + hashCode) * 31;
        int hashCode3 = (hashCode2 + (visitsError == null ? 0 : visitsError.hashCode())) * 31;
        int hashCode4 = (hashCode3 + (callState == null ? 0 : callState.hashCode())) * 31;
        int hashCode5 = (Boolean.hashCode(isInCall) + hashCode4) * 31;
        int hashCode6 = (Boolean.hashCode(isJoiningCall) + hashCode5) * 31;
        int hashCode7 = (hashCode6 + (waitingRoom == null ? 0 : waitingRoom.hashCode())) * 31;
        int hashCode8 = (Boolean.hashCode(isLoadingWaitingRoom) + hashCode7) * 31;
        int hashCode9 = (hashCode8 + (waitingRoomError == null ? 0 : waitingRoomError.hashCode())) * 31;
        TelehealthVisit telehealthVisit = selectedVisit;
        int hashCode10 = (hashCode9 + (telehealthVisit == null ? 0 : telehealthVisit.hashCode())) * 31;
        int hashCode11 = (Boolean.hashCode(isScribeEnabled) + hashCode10) * 31;
        int hashCode12 = (hashCode11 + (scribeSessionId == null ? 0 : scribeSessionId.hashCode())) * 31;
        JwtToken jwtToken = currentJwt;
        int hashCode13 = (hashCode12 + (jwtToken == null ? 0 : jwtToken.hashCode())) * 31;
        int hashCode14 = (Boolean.hashCode(isOnline) + hashCode13) * 31;
        int hashCode15 = (hashCode14 + (error == null ? 0 : error.hashCode())) * 31;
        int hashCode16 = (Boolean.hashCode(showError) + hashCode15) * 31;
        int hashCode17 = (Boolean.hashCode(showScheduleDialog) + hashCode16) * 31;
        int hashCode18 = (Boolean.hashCode(showEndCallDialog) + hashCode17) * 31;
        int hashCode19 = (Boolean.hashCode(showPreVisitContext) + hashCode18) * 31;
        int hashCode20 = (hashCode19 + (preVisitContext == null ? 0 : preVisitContext.hashCode())) * 31;
        // The last three fields are hashed without null checks, so a null providerId, providerName
        // or providerEmail makes hashCode throw a NullPointerException.
        int hashCode21 = (providerId.hashCode() + hashCode20) * 31;
        int hashCode22 = (providerName.hashCode() + hashCode21) * 31;
        return providerEmail.hashCode() + hashCode22;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof TelehealthUiState)) {
            return false;
        }
        TelehealthUiState telehealthUiState = (TelehealthUiState) obj;
        // Intrinsics.areEqual is a null-safe equals under which two nulls are equal, matching
        // hashCode's treatment of null as 0. Booleans are compared directly. The chain stops at
        // the first field that differs.
        if (!Intrinsics.areEqual(upcomingVisits, telehealthUiState.upcomingVisits) || isLoadingVisits != telehealthUiState.isLoadingVisits || !Intrinsics.areEqual(visitsError, telehealthUiState.visitsError) || !Intrinsics.areEqual(callState, telehealthUiState.callState) || isInCall != telehealthUiState.isInCall || isJoiningCall != telehealthUiState.isJoiningCall || !Intrinsics.areEqual(waitingRoom, telehealthUiState.waitingRoom) || isLoadingWaitingRoom != telehealthUiState.isLoadingWaitingRoom || !Intrinsics.areEqual(waitingRoomError, telehealthUiState.waitingRoomError) || !Intrinsics.areEqual(selectedVisit, telehealthUiState.selectedVisit) || isScribeEnabled != telehealthUiState.isScribeEnabled || !Intrinsics.areEqual(scribeSessionId, telehealthUiState.scribeSessionId) || !Intrinsics.areEqual(currentJwt, telehealthUiState.currentJwt) || isOnline != telehealthUiState.isOnline || !Intrinsics.areEqual(error, telehealthUiState.error) || showError != telehealthUiState.showError || showScheduleDialog != telehealthUiState.showScheduleDialog || showEndCallDialog != telehealthUiState.showEndCallDialog || showPreVisitContext != telehealthUiState.showPreVisitContext || !Intrinsics.areEqual(preVisitContext, telehealthUiState.preVisitContext) || !Intrinsics.areEqual(providerId, telehealthUiState.providerId) || !Intrinsics.areEqual(providerName, telehealthUiState.providerName) || !Intrinsics.areEqual(providerEmail, telehealthUiState.providerEmail)) {
            return false;
        }
        return true;
    }
}
