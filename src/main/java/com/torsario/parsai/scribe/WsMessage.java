/*
 * Immutable message envelope with a type string, an optional session id, an optional data payload
 * and a timestamp. equals compares all four fields, and hashCode treats a null sessionId or data
 * as 0, so messages without a session or payload still hash.
 */
package com.torsario.parsai.scribe;


public final class WsMessage {
    public final String data;
    public final String sessionId;
    public final long timestamp;
    public final String type;

    public WsMessage(String type, String sessionId, String data, long timestamp) {
        this.type = type;
        this.sessionId = sessionId;
        this.data = data;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WsMessage)) {
            return false;
        }
        WsMessage wsMessage = (WsMessage) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.type, wsMessage.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.sessionId, wsMessage.sessionId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.data, wsMessage.data)) {
            return false;
        }
        // Timestamps must match exactly for two messages to be equal.
        return this.timestamp == wsMessage.timestamp;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.type.hashCode() * 31;
        String sessionId = this.sessionId;
        int i = 0;
        // With sessionId and data both null, the result reduces to type.hashCode()*29791 +
        // Long.hashCode(timestamp). For example, a type hash of 2 and timestamp 5 give 59582 + 5 =
        // 59587.
        int partial = (hashCode + (sessionId == null ? 0 : sessionId.hashCode())) * 31;
        String data = this.data;
        if (data != null) {
            i = data.hashCode();
        }
        // i stays 0 when data is null, so a missing payload does not change the hash.
        return Long.hashCode(this.timestamp) + ((partial + i) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WsMessage(type=");
        sb.append(this.type);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", timestamp=");
        return sb.append(this.timestamp).append(")").toString();
    }
}
