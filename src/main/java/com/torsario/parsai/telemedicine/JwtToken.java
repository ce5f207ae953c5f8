/*
 * Immutable value holding a meeting token string, its expiry, and the room and user it was issued
 * for, plus a moderator flag; equals and hashCode compare all seven fields.
 */
package com.torsario.parsai.telemedicine;

/**
 * JWT token response
 */
public final class JwtToken {
    
    public final String token;
    public final long expiresAt;
    public final String roomName;
    public final String userId;
    public final String userEmail;
    public final String displayName;
    public final boolean isModerator;
    
    /**
     * expiresAt comes first in the constructor but second among the fields, so arguments must
     * follow this order.
     */
    public JwtToken(long expiresAt, String token, String roomName, String userId, 
                   String userEmail, String displayName, boolean isModerator) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.roomName = roomName;
        this.userId = userId;
        this.userEmail = userEmail;
        this.displayName = displayName;
        this.isModerator = isModerator;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JwtToken)) return false;
        JwtToken jwtToken = (JwtToken) o;
        return java.util.Objects.equals(token, jwtToken.token) &&
               expiresAt == jwtToken.expiresAt &&
               java.util.Objects.equals(roomName, jwtToken.roomName) &&
               java.util.Objects.equals(userId, jwtToken.userId) &&
               java.util.Objects.equals(userEmail, jwtToken.userEmail) &&
               java.util.Objects.equals(displayName, jwtToken.displayName) &&
               isModerator == jwtToken.isModerator;
    }
    
    /**
     * token, roomName, userId, userEmail and displayName are dereferenced directly, so each must
     * be non-null here, unlike in equals, which accepts nulls.
     */
    @Override
    public int hashCode() {
        int result = token.hashCode() * 31;
        // Long.hashCode folds the high and low 32 bits of expiresAt together before mixing.
        result = (Long.hashCode(expiresAt) + result) * 31;
        result = (roomName.hashCode() + result) * 31;
        result = (userId.hashCode() + result) * 31;
        result = (userEmail.hashCode() + result) * 31;
        result = (displayName.hashCode() + result) * 31;
        // isModerator is added last with no further multiply; Boolean.hashCode gives 1231 for true
        // and 1237 for false.
        return Boolean.hashCode(isModerator) + result;
    }
    
    @Override
    public String toString() {
        return "JwtToken(token=" + token + ", expiresAt=" + expiresAt + 
               ", roomName=" + roomName + ", userId=" + userId + 
               ", userEmail=" + userEmail + ", displayName=" + displayName + 
               ", isModerator=" + isModerator + ")";
    }
}
