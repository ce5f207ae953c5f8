/*
 * Routes OkHttp WebSocket callbacks to one of two owners chosen by variant: a LiveVoiceClient when
 * variant is 0, and a VoiceRepository for any other value. Each callback casts owner to the
 * matching type and writes the owner's connectionState directly. It then launches coroutines on
 * the owner's scope for notifications, reconnection and other follow-up work. On open, a JSON
 * config message is sent. Text frames are parsed as JSON and dispatched on their "type" field,
 * while binary frames go to the owner's audio handling. Failures set an error state and schedule a
 * reconnect, and the repository path caps attempts through its retryCount.
 */
package com.torsario.parsai.voice;

import android.util.Base64;
import android.util.Log;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public final class VoiceSocketListener extends WebSocketListener {

    // 0: owner is a LiveVoiceClient; any other value: owner is a VoiceRepository
    public final int variant;

    /**
     * Cast according to variant in every callback that uses it; pairing variant 0 with a
     * non-client owner, or another variant with a non-repository owner, fails with
     * ClassCastException on the first such callback.
     */
    public final Object owner;

    public VoiceSocketListener(Object owner, int variant) {
        this.variant = variant;
        this.owner = owner;
    }

    @Override // okhttp3.WebSocketListener
    public void onClosed(WebSocket webSocket, int code, String reason) {
        // The client path returns to its idle state and notifies listeners. The repository path
        // moves to Closed, stops the job started in onOpen, then emits the closed event.
        switch (this.variant) {
            case 0:
                LiveVoiceClient liveVoiceClient = (LiveVoiceClient) this.owner;
                liveVoiceClient.connectionState.setValue(Idle.INSTANCE);
                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectClosedNotifier(liveVoiceClient));
                break;
            default:
                VoiceRepository voiceRepository = (VoiceRepository) this.owner;
                voiceRepository.connectionState.setValue(Closed.INSTANCE);
                // Cancelling and clearing connectJob stops the ping loop for this connection and
                // lets the next onOpen start a fresh one.
                if (voiceRepository.connectJob != null) {
                    voiceRepository.connectJob.cancel(null);
                }
                voiceRepository.connectJob = null;
                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> EmitClosedKt.emitClosed(voiceRepository, c));
                break;
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onClosing(WebSocket webSocket, int code, String reason) {
        // Variant 1 returns at once; every other variant calls the base method, which is empty in
        // OkHttp. So no variant changes state on the closing handshake, and the state change
        // happens in onClosed.
        switch (this.variant) {
            case 1:
                break;
            default:
                super.onClosing(webSocket, code, reason);
                break;
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
        switch (this.variant) {
            case 0:
                // The Throwable's message may be null, so "Connection failed" is used as the
                // fallback text. The notifier and the retry are launched as two separate
                // coroutines whose relative order is not fixed.
                Log.e("ParsLiveClient", "WebSocket failure", t);
                LiveVoiceClient liveVoiceClient = (LiveVoiceClient) this.owner;
                String message = t.getMessage();
                liveVoiceClient.connectionState.setValue(new ErrorEvent(message == null ? "Connection failed" : message));
                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectFailureNotifier(liveVoiceClient, t));
                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectRetry(liveVoiceClient));
                break;
            default:
                Log.e("VoiceRepository", "WebSocket failure: " + t.getMessage(), t);
                VoiceRepository voiceRepository = (VoiceRepository) this.owner;
                String errorMessage = t.getMessage();
                // Marked recoverable because a reconnect may still follow. The cap check below can
                // overwrite this state within the same callback.
                voiceRepository.connectionState.setValue(new VoiceError(errorMessage == null ? "Connection failed" : errorMessage, true));
                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> EmitConnectionFailureKt.emitConnectionFailure(voiceRepository, t, c));
                // Trace: onOpen resets retryCount to 0. Failures one through five see 0–4,
                // increment it and launch a reconnect. The sixth consecutive failure sees 5,
                // launches no reconnect, and replaces the state with a non-recoverable error.
                if (voiceRepository.retryCount >= 5) {
                    Log.e("VoiceRepository", "Max reconnection attempts reached");
                    voiceRepository.connectionState.setValue(new VoiceError("Max reconnection attempts reached", false));
                } else {
                    // Incremented before the launch, so the reconnect coroutine already sees the
                    // updated count.
                    voiceRepository.retryCount++;
                    BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> AttemptReconnectKt.attemptReconnect(voiceRepository, c));
                }
                break;
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onMessage(WebSocket webSocket, ByteString bytes) {
        // The client enqueues audio synchronously on the socket callback thread. The repository
        // copies the bytes into an array first and handles them in a coroutine.
        switch (this.variant) {
            case 0:
                ((LiveVoiceClient) this.owner).enqueueAudio(bytes.toByteArray());
                break;
            default:
                VoiceRepository voiceRepository = (VoiceRepository) this.owner;
                byte[] byteArray = bytes.toByteArray();
                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> HandleBinaryMessageKt.handleBinaryMessage(voiceRepository, byteArray, c));
                break;
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onOpen(WebSocket webSocket, Response response) {
        switch (this.variant) {
            case 0:
                LiveVoiceClient liveVoiceClient = (LiveVoiceClient) this.owner;
                // The connected state is set before the config frame is sent, so observers see the
                // change even if the send below is slow.
                liveVoiceClient.connectionState.setValue(StartListening.INSTANCE);
                // The config reports the client's app, TTS, language and streaming settings.
                // sample_rate is always 16000 and format is always "pcm16", whatever the client's
                // settings.
                JSONObject json = new JSONObject();
                try {
                    json.put("type", "config");
                    json.put("app", liveVoiceClient.appName);
                    json.put("tts", liveVoiceClient.ttsEnabled);
                    json.put("language", liveVoiceClient.languageCode);
                    json.put("streaming", liveVoiceClient.autoSendEnabled);
                    json.put("sample_rate", 16000);
                    json.put("format", "pcm16");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                webSocket.send(json.toString());
                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectOpenNotifier(liveVoiceClient));
                break;
            default:
                VoiceRepository voiceRepository = (VoiceRepository) this.owner;
                voiceRepository.connectionState.setValue(Ready2.INSTANCE);
                // Resetting the count means each successful connection restores the full five
                // reconnect attempts counted in onFailure.
                voiceRepository.retryCount = 0;
                try {
                    voiceRepository.sendConfig();
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Any earlier ping job is cancelled before being replaced, so a repeated onOpen
                // does not leave two ping loops running for one repository.
                if (voiceRepository.connectJob != null) {
                    voiceRepository.connectJob.cancel(null);
                }
                voiceRepository.connectJob = BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> StartPingKt.startPing(voiceRepository, scope, c));
                // The opened event is launched after the ping job is stored, so a handler reacting
                // to it finds connectJob already set.
                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> EmitOpenedKt.emitOpened(voiceRepository, c));
                break;
        }
    }

    @Override // okhttp3.WebSocketListener
    public void onMessage(WebSocket webSocket, String text) {
        switch (this.variant) {
            case 0:
                LiveVoiceClient liveVoiceClient = (LiveVoiceClient) this.owner;
                try {
                    // Malformed JSON throws here. The catch below logs it and drops the frame, and
                    // the socket stays open.
                    JSONObject json = new JSONObject(text);
                    // A missing "type" becomes "". That matches no case below, so the frame is
                    // ignored without logging.
                    String type = json.optString("type", "");
                    if (type == null) {
                        return;
                    }
                    // Dispatches on the string's hash and then confirms with equals, because
                    // different strings can share a hash. A hash match whose text differs returns
                    // without action.
                    switch (type.hashCode()) {
                        case -1729759306:
                            if (type.equals("transcript")) {
                                String transcript = json.optString("text", "");
                                // A missing "final" flag counts as not final, and an empty
                                // transcript is dropped rather than forwarded.
                                boolean isFinal = json.optBoolean("final", false);
                                if (transcript.length() <= 0) {
                                    return;
                                }
                                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranscriptNotifier(liveVoiceClient, transcript, isFinal));
                                break;
                            } else {
                                return;
                            }
                        case -892481550:
                            if (type.equals("status")) {
                                // Status is forwarded even when empty, unlike transcript and
                                // partial text.
                                String status = json.optString("status", "");
                                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StatusNotifier(liveVoiceClient, status));
                                break;
                            } else {
                                return;
                            }
                        case -792934015:
                            if (type.equals("partial")) {
                                String partial = json.optString("text", "");
                                if (partial.length() <= 0) {
                                    return;
                                }
                                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartialNotifier(liveVoiceClient, partial));
                                break;
                            } else {
                                return;
                            }
                        case -340323263:
                            if (type.equals("response")) {
                                String responseText = json.optString("text", "");
                                String responseAudio = json.optString("audio", "");
                                // Flag 0 is Base64.DEFAULT. Example:
                                // {"type":"response","text":"","audio":"<b64>"} launches no text
                                // notifier but still queues the decoded audio, while a frame with
                                // text and no audio only notifies.
                                byte[] responseBytes = responseAudio.length() > 0 ? Base64.decode(responseAudio, 0) : null;
                                if (responseText.length() > 0) {
                                    BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResponseAudioNotifier(liveVoiceClient, responseText, responseBytes));
                                }
                                if (responseBytes != null) {
                                    // Decoded reply audio is queued synchronously, alongside the
                                    // launched notifier, in the same path binary frames use.
                                    liveVoiceClient.enqueueAudio(responseBytes);
                                    break;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        case 93166550:
                            if (type.equals("audio")) {
                                String audioData = json.optString("data", "");
                                if (audioData.length() > 0) {
                                    // Audio arrives here base64-encoded under "data" and is queued
                                    // the same way as binary frames; an empty field is ignored.
                                    byte[] audioBytes = Base64.decode(audioData, 0);
                                    liveVoiceClient.enqueueAudio(audioBytes);
                                    break;
                                } else {
                                    return;
                                }
                            } else {
                                return;
                            }
                        case 96784904:
                            if (type.equals("error")) {
                                // A missing message becomes "Unknown error" before being handed to
                                // the error notifier.
                                String errorMessage = json.optString("message", "Unknown error");
                                BuildersKt.launch(liveVoiceClient.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorNotifier(liveVoiceClient, errorMessage));
                                break;
                            } else {
                                return;
                            }
                        case 831830540:
                            // The config acknowledgement needs no action on the client path.
                            if (type.equals("config_ack")) {
                                break;
                            } else {
                                return;
                            }
                        default:
                            return;
                    }
                } catch (Exception e) {
                    Log.e("ParsLiveClient", "Error parsing message", e);
                    break;
                }
                break;
            default:
                // The repository path logs every type it does not handle as a warning, whereas the
                // client path ignores such types silently.
                VoiceRepository voiceRepository = (VoiceRepository) this.owner;
                try {
                    JSONObject json = new JSONObject(text);
                    String type = json.optString("type", "");
                    if (type == null) {
                        Log.w("VoiceRepository", "Unknown message type: " + type);
                        return;
                    }
                    switch (type.hashCode()) {
                        case -1729759306:
                            if (type.equals("transcript")) {
                                // Transcripts and TTS results are handled synchronously on the
                                // socket callback thread. Most other types are handed to
                                // coroutines.
                                voiceRepository.handleTranscript(json);
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        case -198280215:
                            if (type.equals("tts_result")) {
                                voiceRepository.handleTtsResult(json);
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        case 3446776:
                            // A "pong" needs no handling here and is accepted so it is not logged
                            // as unknown.
                            if (type.equals("pong")) {
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        case 96784904:
                            if (type.equals("error")) {
                                // A missing message becomes "Unknown error". It is logged here,
                                // and the error is then handled in a coroutine.
                                String message = json.optString("message", "Unknown error");
                                Log.e("VoiceRepository", "Voice service error: " + message);
                                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> HandleErrorKt.handleError(voiceRepository, message, c));
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        case 116505:
                            if (type.equals("vad")) {
                                // Missing fields default to no speech and level 0.
                                boolean isSpeech = json.optBoolean("is_speech", false);
                                json.optDouble("confidence", 0.0d);
                                float audioLevel = (float) json.optDouble("audio_level", 0.0d);
                                // The audio level is written to state before handleVad is
                                // launched, so observers see the new level before that coroutine
                                // runs.
                                voiceRepository.audioLevelState.setValue(Float.valueOf(audioLevel));
                                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> HandleVadKt.handleVad(voiceRepository, audioLevel, isSpeech, c));
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        case 371741893:
                            if (type.equals("wake_word")) {
                                // The wake-word frame carries nothing that is read here; it only
                                // triggers the launched handler.
                                BuildersKt.launch(voiceRepository.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> HandleWakeWordKt.handleWakeWord(voiceRepository, c));
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        case 831830540:
                            if (type.equals("config_ack")) {
                                break;
                            } else {
                                Log.w("VoiceRepository", "Unknown message type: " + type);
                                return;
                            }
                        default:
                            Log.w("VoiceRepository", "Unknown message type: " + type);
                            return;
                    }
                } catch (Exception e) {
                    // The whole raw frame text is logged with the exception to help trace the bad
                    // message.
                    Log.e("VoiceRepository", "Error parsing message: ".concat(text), e);
                    break;
                }
                break;
        }
    }
}
