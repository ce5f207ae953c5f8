/*
 * Immutable record of one request of an OfflineRequestType, with its session, payload map,
 * optional audio file path, attempt count and creation time. toJson turns it into a JSON object
 * with snake_case keys, and equality, hashing and the string form go field by field.
 */
package com.torsario.parsai.scribe;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Offline request entity
 */
public final class OfflineRequest {
    @androidx.annotation.NonNull
    public static final OfflineRequestCompanion Companion = new OfflineRequestCompanion();
    public final String id;
    public final ScribeEnhancedRepository.OfflineRequestType type;
    public final String sessionId;
    /**
     * Raw map payload; toJson nests it as a JSON object, and equality compares it as a Map.
     */
    public final Map data;
    public final String audioFilePath;
    /**
     * Included in equality and hashing, so two records that differ only in attempt count are
     * unequal.
     */
    public final int attempts;
    public final long createdAt;

    public OfflineRequest(String id,
                          ScribeEnhancedRepository.OfflineRequestType type,
                          String sessionId,
                          Map data,
                          String audioFilePath,
                          int attempts,
                          long createdAt) {
        this.id = id;
        this.type = type;
        this.sessionId = sessionId;
        this.data = data;
        this.audioFilePath = audioFilePath;
        this.attempts = attempts;
        this.createdAt = createdAt;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("id", id);
        // The type is written by its constant name, so renaming an OfflineRequestType constant
        // changes the JSON written for it; type must be non-null here.
        json.put("type", type.name());
        json.put("session_id", sessionId);
        // Wrapping the payload map in its own JSONObject makes it nest as an object rather than as
        // a string.
        json.put("data", new JSONObject(data));
        // In org.json, putting a null value removes the key, so a request with no audio file path
        // has no audio_file_path entry.
        json.put("audio_file_path", audioFilePath);
        json.put("attempts", attempts);
        json.put("created_at", createdAt);
        return json;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OfflineRequest)) return false;

        OfflineRequest otherRequest = (OfflineRequest) other;

        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, otherRequest.id)) return false;
        if (type != otherRequest.type) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(sessionId, otherRequest.sessionId)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(data, otherRequest.data)) return false;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(audioFilePath, otherRequest.audioFilePath)) return false;
        if (attempts != otherRequest.attempts) return false;
        return createdAt == otherRequest.createdAt;
    }

    @Override
    public int hashCode() {
        // id, type, sessionId and data are dereferenced, so all four must be non-null to hash;
        // audioFilePath may be null and adds 0.
        int result = id.hashCode() * 31;
        result = (type.hashCode() + result) * 31;
        result = ((sessionId).hashCode() + (result)) * 31;
        result = (data.hashCode() + result) * 31;
        result = (result + (audioFilePath == null ? 0 : audioFilePath.hashCode())) * 31;
        result = (Integer.hashCode(attempts) + (result)) * 31;
        return Long.hashCode(createdAt) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("OfflineRequest(id=").append(id).append(", type=").append(type)
                .append(", sessionId=").append(sessionId).append(", data=").append(data).append(", audioFilePath=").append(audioFilePath)
                .append(", attempts=").append(attempts).append(", createdAt=").append(createdAt).append(")").toString();
    }
}
