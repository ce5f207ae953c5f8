/*
 * Immutable snapshot of one call: identifiers, connection state, participants, settings, timing,
 * end reason, error text, link quality figures and scribe status. A changed state is a new
 * instance, and copy is the shown way to derive one, choosing per field between the original's
 * value and a supplied or default one. equals and hashCode compare every field, so two snapshots
 * match only when all fifteen agree.
 */
package com.torsario.parsai.telemedicine;

import java.util.ArrayList;

/**
 * Call state
 */
public final class CallState {
    
    /**
     * visitId and roomName identify the call; copy keeps them only when flag bits 1 and 2 are set.
     */
    public final String visitId;
    public final String roomName;
    public final CallConnectionState connectionState;
    public final java.util.List<Participant> participants;
    public final CallSettings settings;
    /**
     * startTime and endTime are boxed so they can be null; hashCode counts a null as 0.
     */
    public final Long startTime;
    public final Long endTime;
    public final CallEndReason endReason;
    public final String error;
    public final ConnectionQuality connectionQuality;
    /**
     * bitrate, packetLoss and latency are raw numbers with no range checks, and copy resets them
     * to zero when their flag bit is clear.
     */
    public final int bitrate;
    public final float packetLoss;
    public final int latency;
    public final boolean isScribeActive;
    public final String scribeSessionId;
    
    public CallState(String visitId, String roomName, CallConnectionState connectionState, 
                    java.util.List<Participant> participants, CallSettings settings,
                    Long startTime, Long endTime, CallEndReason endReason, String error,
                    ConnectionQuality connectionQuality, int bitrate, float packetLoss, 
                    int latency, boolean isScribeActive, String scribeSessionId) {
        this.visitId = visitId;
        this.roomName = roomName;
        this.connectionState = connectionState;
        this.participants = participants;
        this.settings = settings;
        this.startTime = startTime;
        this.endTime = endTime;
        this.endReason = endReason;
        this.error = error;
        this.connectionQuality = connectionQuality;
        this.bitrate = bitrate;
        this.packetLoss = packetLoss;
        this.latency = latency;
        this.isScribeActive = isScribeActive;
        this.scribeSessionId = scribeSessionId;
    }
    
    /**
     * Each bit of flags, from 1 for visitId up to 16384 for scribeSessionId in constructor order,
     * keeps the original's field when set. A clear bit gives null, 0 or false, except for
     * connectionState and participants, which take the arguments instead. For example, flags 32763
     * (all fifteen bits except 4) keeps everything and swaps in the new connectionState, while
     * flags 0 yields a state holding only the two arguments.
     */
    public static CallState copy(CallState original, CallConnectionState connectionState, 
                                ArrayList<Participant> participants, int flags) {
        return new CallState(
            (flags & 1) != 0 ? original.visitId : null,
            (flags & 2) != 0 ? original.roomName : null,
            (flags & 4) != 0 ? original.connectionState : connectionState,
            (flags & 8) != 0 ? original.participants : participants,
            (flags & 16) != 0 ? original.settings : null,
            (flags & 32) != 0 ? original.startTime : null,
            (flags & 64) != 0 ? original.endTime : null,
            (flags & 128) != 0 ? original.endReason : null,
            (flags & 256) != 0 ? original.error : null,
            (flags & 512) != 0 ? original.connectionQuality : null,
            (flags & 1024) != 0 ? original.bitrate : 0,
            (flags & 2048) != 0 ? original.packetLoss : 0f,
            (flags & 4096) != 0 ? original.latency : 0,
            (flags & 8192) != 0 ? original.isScribeActive : false,
            (flags & 16384) != 0 ? original.scribeSessionId : null
        );
    }
    
    /**
     * Enums are compared by identity and packetLoss through Float.compare, so NaN equals NaN while
     * 0.0f and -0.0f differ, which matches Float.hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CallState)) return false;
        CallState callState = (CallState) o;
        return java.util.Objects.equals(visitId, callState.visitId) &&
               java.util.Objects.equals(roomName, callState.roomName) &&
               connectionState == callState.connectionState &&
               java.util.Objects.equals(participants, callState.participants) &&
               java.util.Objects.equals(settings, callState.settings) &&
               java.util.Objects.equals(startTime, callState.startTime) &&
               java.util.Objects.equals(endTime, callState.endTime) &&
               endReason == callState.endReason &&
               java.util.Objects.equals(error, callState.error) &&
               connectionQuality == callState.connectionQuality &&
               bitrate == callState.bitrate &&
               Float.compare(packetLoss, callState.packetLoss) == 0 &&
               latency == callState.latency &&
               isScribeActive == callState.isScribeActive &&
               java.util.Objects.equals(scribeSessionId, callState.scribeSessionId);
    }
    
    /**
     * visitId, roomName, connectionState, participants, settings and connectionQuality are
     * dereferenced without a null check, so they must be non-null here; the other nullable fields
     * count as 0.
     */
    @Override
    public int hashCode() {
        // Field by field, multiplying by 31 after each step
        int result = visitId.hashCode() * 31;
        result = (roomName.hashCode() + result) * 31;
        result = (connectionState.hashCode() + result) * 31;
        result = (participants.hashCode() + result) * 31;
        result = (settings.hashCode() + result) * 31;
        result = (result + (startTime == null ? 0 : startTime.hashCode())) * 31;
        result = (result + (endTime == null ? 0 : endTime.hashCode())) * 31;
        result = (result + (endReason == null ? 0 : endReason.hashCode())) * 31;
        result = (result + (error == null ? 0 : error.hashCode())) * 31;
        result = (connectionQuality.hashCode() + result) * 31;
        result = (Integer.hashCode(bitrate) + result) * 31;
        result = (Float.hashCode(packetLoss) + result) * 31;
        result = (Integer.hashCode(latency) + result) * 31;
        result = (Boolean.hashCode(isScribeActive) + result) * 31;
        // The last field is added without a further multiply by 31.
        return result + (scribeSessionId != null ? scribeSessionId.hashCode() : 0);
    }
    
    /**
     * Every field is printed, with nulls shown as the text null.
     */
    @Override
    public String toString() {
        return "CallState(visitId=" + visitId + ", roomName=" + roomName +
               ", connectionState=" + connectionState + ", participants=" + participants +
               ", settings=" + settings + ", startTime=" + startTime +
               ", endTime=" + endTime + ", endReason=" + endReason +
               ", error=" + error + ", connectionQuality=" + connectionQuality +
               ", bitrate=" + bitrate + ", packetLoss=" + packetLoss +
               ", latency=" + latency + ", isScribeActive=" + isScribeActive +
               ", scribeSessionId=" + scribeSessionId + ")";
    }
}
