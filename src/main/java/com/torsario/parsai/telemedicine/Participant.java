/*
 * Immutable call participant: identity, avatar, local and moderator roles, media and speaking
 * flags, and join time. The only constructor builds a local moderator with everything unmuted and
 * no avatar, and stamps the join time from the wall clock. equals and hashCode cover all eleven
 * fields.
 */
package com.torsario.parsai.telemedicine;

/**
 * Participant in a call
 */
public final class Participant {
    
    public final String participantId;
    public final String displayName;
    public final String email;
    public final String avatarUrl;
    public final boolean isLocal;
    public final boolean isModerator;
    public final boolean isAudioMuted;
    public final boolean isVideoMuted;
    public final boolean isScreenSharing;
    public final boolean isSpeaking;
    /**
     * joinedAt is the construction time in epoch milliseconds, not a value passed in by the
     * caller.
     */
    public final long joinedAt;
    
    public Participant(String participantId, String displayName, String email) {
        // The clock is read once, so two participants built from the same arguments in different
        // milliseconds get different joinedAt values and are not equal.
        long currentTimeMillis = System.currentTimeMillis();
        this.participantId = participantId;
        this.displayName = displayName;
        this.email = email;
        this.avatarUrl = null;
        this.isLocal = true;
        this.isModerator = true;
        this.isAudioMuted = false;
        this.isVideoMuted = false;
        this.isScreenSharing = false;
        this.isSpeaking = false;
        this.joinedAt = currentTimeMillis;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Participant)) return false;
        Participant that = (Participant) o;
        return java.util.Objects.equals(participantId, that.participantId) &&
               java.util.Objects.equals(displayName, that.displayName) &&
               java.util.Objects.equals(email, that.email) &&
               java.util.Objects.equals(avatarUrl, that.avatarUrl) &&
               isLocal == that.isLocal &&
               isModerator == that.isModerator &&
               isAudioMuted == that.isAudioMuted &&
               isVideoMuted == that.isVideoMuted &&
               isScreenSharing == that.isScreenSharing &&
               isSpeaking == that.isSpeaking &&
               joinedAt == that.joinedAt;
    }
    
    @Override
    public int hashCode() {
        // participantId and displayName must be non-null here; email and avatarUrl may be null and
        // then contribute 0.
        int result = participantId.hashCode() * 31;
        result = (displayName.hashCode() + result) * 31;
        result = (result + (email == null ? 0 : email.hashCode())) * 31;
        result = (result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        result = (Boolean.hashCode(isLocal) + result) * 31;
        result = (Boolean.hashCode(isModerator) + result) * 31;
        result = (Boolean.hashCode(isAudioMuted) + result) * 31;
        result = (Boolean.hashCode(isVideoMuted) + result) * 31;
        result = (Boolean.hashCode(isScreenSharing) + result) * 31;
        result = (Boolean.hashCode(isSpeaking) + result) * 31;
        // Long.hashCode folds the two 32-bit halves of joinedAt, and the result is added without a
        // final multiply.
        return Long.hashCode(joinedAt) + result;
    }
    
    @Override
    public String toString() {
        // participantId is labeled id in this output, unlike the field name.
        return "Participant(id=" + participantId + ", displayName=" + displayName + 
               ", email=" + email + ", avatarUrl=" + avatarUrl +
               ", isLocal=" + isLocal + ", isModerator=" + isModerator +
               ", isAudioMuted=" + isAudioMuted + ", isVideoMuted=" + isVideoMuted +
               ", isScreenSharing=" + isScreenSharing + ", isSpeaking=" + isSpeaking +
               ", joinedAt=" + joinedAt + ")";
    }
}
