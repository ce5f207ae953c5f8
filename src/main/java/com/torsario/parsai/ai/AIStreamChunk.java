/*
 * Represents one piece of a streamed AI reply: visible content, model thinking text, a thinking
 * flag, a done flag and optional metadata, with Gson reading the is_thinking key. The constructor
 * uses a bit mask to substitute defaults. getDisplayText picks the text to show, falling back from
 * content to chunk to response.
 */
package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AIStreamChunk {
    public final String content;//تکه ارشای که به کاربر نشان داده میشود.
    public final String thinking;//چیزهایی که LLM فکر کرده و می خواهد بداند
    @SerializedName("is_thinking")
    private final boolean isThinking;
    public final boolean done;
    /**
     * The constructor sets chunk and response to null, so through this constructor they stay null.
     */
    public final String chunk;
    public final String response;
    public final AIResponseMetadata metadata;

    // mask bits select default values for the parameters that were left out
    public AIStreamChunk(
            String content, String thinking, boolean isThinking, boolean done, AIResponseMetadata metadata, int mask) {
        // Mask bits: 1 sets content to "", 2 sets thinking to "", 4 sets isThinking to false, 8
        // sets done to false, and 64 sets metadata to null; bits 16 and 32 are not read. Example:
        // mask 119 (1+2+4+16+32+64) gives empty content and thinking, and keeps the passed done
        // because bit 8 is clear.
        content = (mask & 1) != 0 ? "" : content;
        thinking = (mask & 2) != 0 ? "" : thinking;
        isThinking = (mask & 4) != 0 ? false : isThinking;
        done = (mask & 8) != 0 ? false : done;
        String chunkText = null;
        String responseText = null;
        metadata = (mask & 64) != 0 ? null : metadata;
        this.content = content;
        this.thinking = thinking;
        this.isThinking = isThinking;
        this.done = done;
        this.chunk = chunkText;
        this.response = responseText;
        this.metadata = metadata;
    }

    public final String getDisplayText() {
        String text = content;
        // content is dereferenced and must be non-null. An empty content falls back to chunk, then
        // response, then "". Example: content "" with chunk and response null returns "".
        return text.length() != 0
                ? text
                : chunk != null
                        ? chunk
                        : response != null ? response : "";
    }

    public final boolean isThinking() {
        return isThinking;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AIStreamChunk)) return false;
        AIStreamChunk aIStreamChunk = (AIStreamChunk) obj;
        if (!Intrinsics.areEqual(content, aIStreamChunk.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(thinking, aIStreamChunk.thinking)) {
            return false;
        }
        if (isThinking != aIStreamChunk.isThinking) {
            return false;
        }
        if (done != aIStreamChunk.done) {
            return false;
        }
        if (!Intrinsics.areEqual(chunk, aIStreamChunk.chunk)) {
            return false;
        }
        if (!Intrinsics.areEqual(response, aIStreamChunk.response)) {
            return false;
        }
        if (!Intrinsics.areEqual(metadata, aIStreamChunk.metadata)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds content, thinking, isThinking, done, chunk, response and metadata with factor 31.
        // content and thinking are dereferenced unchecked, and the nullable fields add 0 when
        // null.
        int thinking1 = (this.response == null ? 0 : this.response.hashCode())
                + (((this.chunk == null ? 0 : this.chunk.hashCode())
                                + (Boolean.hashCode(done) + (Boolean.hashCode(isThinking) + ((thinking).hashCode() + content.hashCode() * 31) * 31) * 31) * 31)
                        * 31);
        return (metadata == null ? 0 : metadata.hashCode()) + thinking1 * 31;
    }

    public String toString() {
        boolean isThinking = this.isThinking;
        return "AIStreamChunk(content=" + this.content + ", thinking=" + this.thinking + ", isThinking=" + isThinking + ", done=" + this.done + ", chunk=" + this.chunk + ", response=" + this.response + ", metadata=" + this.metadata + ")";
    }
}
