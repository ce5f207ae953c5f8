/*
 * Adapts OkHttp server-sent-event callbacks into AIStreamChunk values. Kind 0 hands each chunk to
 * a Function1 callback, and any other kind pushes chunks into a coroutine SendChannel and closes
 * it when the stream ends or fails. Each event's data is either the "[DONE]" marker, which yields
 * a done chunk, or text parsed by AIStreamingClient.parseEvent. Text that fails to parse is passed
 * on as raw content unless it is blank.
 */
package com.torsario.parsai.ai;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

public final class StreamEventListener extends EventSourceListener {
    /**
     * Decides how target is cast: as Function1 when 0 and as SendChannel otherwise. A target of
     * the other type throws ClassCastException on the first event.
     */
    public final int kind;
    public final Object target;
    public final AIStreamingClient client;

    // kind 0 delivers chunks to a callback, any other kind sends them to a channel
    public StreamEventListener(Object target, AIStreamingClient client, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.client = client;
    }

    @Override
    public final void onClosed(EventSource eventSource) {
        // Only kind 1 closes the channel on a normal close. Kind 0, and any channel kind other
        // than 1, defer to the base listener.
        switch (this.kind) {
            case 1:
                ((kotlinx.coroutines.channels.SendChannel) this.target).close(null);
                break;
            default:
                super.onClosed(eventSource);
                break;
        }
    }

    @Override
    public final void onEvent(EventSource eventSource, String id, String type, String data) {
        int kind = this.kind;
        AIStreamingClient client = this.client;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // The literal [DONE] ends the stream. Mask 119 builds a chunk with empty content
                // and thinking and done set to true.
                if (Intrinsics.areEqual(data, "[DONE]")) {
                    ((Function1) obj)
                            .invoke(new AIStreamChunk(null, null, false, true, null, 119));
                    return;
                }
                try {
                    AIStreamChunk chunk = AIStreamingClient.parseEvent(client, data);
                    ((Function1) obj).invoke(chunk);
                    return;
                } catch (Exception e) {
                    Log.w("AIStreamingClient", "Failed to parse chunk", e);
                    // Blank data is dropped after the warning. Other text is delivered as content
                    // using mask 126, which keeps data, sets done to false and clears the rest.
                    if (kotlin.text.StringsKt.isBlank(data)) {
                        return;
                    }
                    ((Function1) obj)
                            .invoke(new AIStreamChunk(data, null, false, false, null, 126));
                    return;
                }
            default:
                if (Intrinsics.areEqual(data, "[DONE]")) {
                    kotlinx.coroutines.channels.SendChannel channel =
                            (kotlinx.coroutines.channels.SendChannel) obj;
                    // trySendBlocking blocks this OkHttp callback thread until the channel accepts
                    // the chunk. The done chunk is therefore queued before close; closing first
                    // would make the send fail.
                    kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(channel, new AIStreamChunk(null, null, false, true, null, 119));
                    channel.close(null);
                    return;
                }
                try {
                    AIStreamChunk parsedChunk = AIStreamingClient.parseEvent(client, data);
                    kotlinx.coroutines.channels.ChannelsKt.trySendBlocking((kotlinx.coroutines.channels.SendChannel) obj, parsedChunk);
                    return;
                } catch (Exception e) {
                    // Unlike the callback mode, the warning here includes the raw event data.
                    Log.w("AIStreamingClient", "Failed to parse chunk: ".concat(data), e);
                    if (kotlin.text.StringsKt.isBlank(data)) {
                        return;
                    }
                    kotlinx.coroutines.channels.ChannelsKt.trySendBlocking(
                            (kotlinx.coroutines.channels.SendChannel) obj, new AIStreamChunk(data, null, false, false, null, 126));
                    return;
                }
        }
    }

    @Override
    public final void onFailure(EventSource eventSource, Throwable error, Response response) {
        // Callback mode only logs, so its consumer gets no done chunk on failure. Channel mode
        // closes with the error, or with an IOException when none is given, so the collector sees
        // an exception.
        switch (this.kind) {
            case 0:
                Log.e(
                        "AIStreamingClient",
                        "Stream failed: " + (error != null ? error.getMessage() : null),
                        error);
                break;
            default:
                Log.e(
                        "AIStreamingClient",
                        "SSE connection failed: " + (error != null ? error.getMessage() : null),
                        error);
                ((kotlinx.coroutines.channels.SendChannel) this.target)
                        .close(error == null ? new IOException("SSE connection failed") : error);
                break;
        }
    }

    @Override
    public final void onOpen(EventSource eventSource, Response response) {
        // Kind 1 ignores the open event; every other kind defers to the base listener.
        switch (this.kind) {
            case 1:
                break;
            default:
                super.onOpen(eventSource, response);
                break;
        }
    }
}
