/*
 * Value object holding the room, user identity, display name and token lifetime in minutes for a
 * meeting token request. No moderator field is stored; a constant true is built into hashCode and
 * toString instead.
 */
package com.torsario.parsai.telemedicine;

/**
 * Request for a meeting token; the moderator flag is always true.
 */
public final class JwtRequest {
    
    public final String roomName;
    public final String userId;
    public final String userEmail;
    public final String displayName;
    public final int expirationMinutes;
    
    /**
     * expirationMinutes is the second parameter, not the last as in field order, so positional
     * calls must follow this order.
     */
    public JwtRequest(String roomName, int expirationMinutes, String userId, String userEmail, String displayName) {
        this.roomName = roomName;
        this.userId = userId;
        this.userEmail = userEmail;
        this.displayName = displayName;
        this.expirationMinutes = expirationMinutes;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JwtRequest)) return false;
        JwtRequest that = (JwtRequest) o;
        return java.util.Objects.equals(roomName, that.roomName) &&
               java.util.Objects.equals(userId, that.userId) &&
               java.util.Objects.equals(userEmail, that.userEmail) &&
               java.util.Objects.equals(displayName, that.displayName) &&
               expirationMinutes == that.expirationMinutes;
    }
    
    @Override
    public int hashCode() {
        int result = roomName.hashCode() * 31;
        result = (userId.hashCode() + result) * 31;
        result = (userEmail.hashCode() + result) * 31;
        // After displayName, the constant Boolean.hashCode(true), which is 1231, is added and the
        // sum multiplied by 31, so the hash mixes in the fixed flag before expirationMinutes;
        // equals can ignore it because it never varies.
        result = (Boolean.hashCode(true) + (displayName.hashCode() + result) * 31) * 31;
        return Integer.hashCode(expirationMinutes) + result;
    }
    
    @Override
    public String toString() {
        return "JwtRequest(roomName=" + roomName + ", userId=" + userId + 
               ", userEmail=" + userEmail + ", displayName=" + displayName + 
               ", isModerator=true, expirationMinutes=" + expirationMinutes + ")";
    }
}
