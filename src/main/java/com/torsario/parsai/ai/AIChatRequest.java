/*
 * Carries the body of a chat call: model, message list, streaming flag, temperature, token limit,
 * optional medical context and optional query mode, with Gson key names for the snake-case fields.
 * The constructor follows a bit-mask convention where a set bit replaces an argument with a
 * default. equals, hashCode and toString are value-based over the fields.
 */
package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AIChatRequest {
    public final String model;
    public final List messages;
    public final boolean stream;
    public final float temperature;
    @SerializedName("max_tokens")
    private final int maxTokens;
    /**
     * streamChat sets medicalContext after construction; while null, Gson leaves it out of the
     * JSON. equals and hashCode leave it out.
     */
    @SerializedName("medical_context")
    @androidx.annotation.Nullable
    public PatientContext medicalContext;
    @SerializedName("query_mode")
    @androidx.annotation.Nullable
    private final String queryMode;

    // mask bits select default values for the parameters that were left out
    public AIChatRequest(String model, List messages, boolean stream, String queryMode, int mask) {
        // z starts true, so a set bit 4 forces streaming on; the passed flag is used only when bit
        // 4 is clear.
        boolean z = true;
        // Bit 1 replaces the given model with "llama3.2".
        model = (mask & 1) != 0 ? "llama3.2" : model;
        if ((mask & 4) == 0) {
            z = stream;
        }
        // temperature and maxTokens have no parameter. Bit 8 gives 0.7 and bit 16 gives 2048,
        // while a clear bit leaves 0. Example: mask 24 yields 0.7 and 2048, and mask 0 yields 0.0
        // and 0.
        temperature = (mask & 8) != 0 ? 0.7f : 0.0f;
        maxTokens = (mask & 16) != 0 ? 2048 : 0;
        // Bit 64 drops the query mode to null, so it is left out of the JSON. Bits 2 and 32 have
        // no effect in this constructor.
        queryMode = (mask & 64) != 0 ? null : queryMode;
        this.model = model;
        this.messages = messages;
        this.stream = z;
        this.queryMode = queryMode;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AIChatRequest)) return false;
        AIChatRequest aIChatRequest = (AIChatRequest) o;
        if (!Intrinsics.areEqual(model, aIChatRequest.model)) {
            return false;
        }
        if (!Intrinsics.areEqual(messages, aIChatRequest.messages)) {
            return false;
        }
        if (stream != aIChatRequest.stream) {
            return false;
        }
        if (Float.compare(temperature, aIChatRequest.temperature) != 0) {
            return false;
        }
        if (maxTokens != aIChatRequest.maxTokens) {
            return false;
        }
        if (!Intrinsics.areEqual(queryMode, aIChatRequest.queryMode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int messagesHash = ((messages).hashCode() + model.hashCode() * 31) * 31;
        int streamHash = (Boolean.hashCode(stream) + messagesHash) * 31;
        // Combines maxTokens and temperature with factor 31, then multiplies by 961 (31*31) before
        // adding queryMode. This steps over one position with nothing added, matching equals,
        // which skips medicalContext. A null queryMode adds 0.
        return (Integer.hashCode(maxTokens) + (Float.hashCode(temperature) + streamHash) * 31) * 961 + (queryMode == null ? 0 : queryMode.hashCode());
    }

    public String toString() {
        // Unlike equals and hashCode, the printed form includes medicalContext.
        return "AIChatRequest(model=" + model + ", messages=" + messages + ", stream=" + stream + ", temperature=" + temperature + ", maxTokens=" + maxTokens + ", medicalContext=" + medicalContext + ", queryMode=" + queryMode + ")";
    }
}
