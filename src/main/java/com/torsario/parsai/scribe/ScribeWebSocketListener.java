/*
 * Handles the live WebSocket for one scribe session. When the socket opens it marks the service
 * connected and sends a JSON config built from the session. Each incoming text frame is parsed as
 * JSON and routed on its "type" field. Some types update the service's state flows synchronously
 * on the socket thread. Every handled type then launches a coroutine in the service's scope to
 * emit an event, since these callbacks cannot suspend. Any exception while parsing a frame is
 * logged and that frame is dropped, leaving the socket open.
 */
package com.torsario.parsai.scribe;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

import kotlinx.coroutines.flow.MutableStateFlow;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ScribeWebSocketListener extends WebSocketListener {
    /**
     * Receives every state update, and its scope runs every launched coroutine; the session is
     * read only in onOpen to build the config.
     */
    public final ScribeService $service;
    public final ScribeSession $session;

    public ScribeWebSocketListener(ScribeService scribeService, ScribeSession scribeSession) {
        this.$service = scribeService;
        this.$session = scribeSession;
    }

    /**
     * Leaves the status flow and all other service state untouched when the server closes
     * normally.
     */
    @Override
    public final void onClosed(WebSocket webSocket, int i, String str) {
    }

    @Override
    public final void onFailure(WebSocket webSocket, Throwable th, Response response) {
        Log.e("ScribeService", "WebSocket failure", th);
        // Falls back to "Connection failed" when the throwable carries no message, so the failure
        // state always has text.
        this.$service.getStatus().setValue(new ScribeFailure(th.getMessage() != null ? th.getMessage() : "Connection failed"));
        // The status is set synchronously before this launch, so observers of status see the
        // failure no later than the emitted failure event.
        kotlinx.coroutines.BuildersKt.launch(this.$service.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ConnectionFailureEmitter(this.$service, th).emit(continuation));
        ((Boolean) this.$service.getAudioRecorder().isRecording().getValue()).booleanValue();
    }

    @Override
    public final void onMessage(WebSocket webSocket, String str) {
        ScribeService scribeService = this.$service;

        try {
            // Malformed text makes this constructor throw JSONException, which the catch at the
            // end logs, and the frame is skipped.
            JSONObject jSONObject = new JSONObject(str);
            // optString returns an empty string for a missing key, which matches no case, so
            // frames without a type are ignored, as are unknown types.
            String optString = jSONObject.optString("type");
            if (optString == null) {
                return;
            }

            switch (optString) {
                case "transcript_partial":
                    if (optString.equals("transcript_partial")) {
                        String optString2 = jSONObject.optString("text");
                        // The raw speaker string goes straight to Speaker.valueOf, defaulting to
                        // UNKNOWN when the key is absent; if valueOf throws, the whole frame is
                        // dropped by the catch.
                        Speaker valueOf = Speaker.valueOf(jSONObject.optString("speaker", "UNKNOWN"));
                        // Partial text is not stored in any flow here; it only reaches listeners
                        // through the emitted event.
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new PartialTranscriptEmitter(scribeService, optString2, valueOf).emit(continuation));
                    }
                    break;

                case "transcript_final":
                    if (optString.equals("transcript_final")) {
                        String optString3 = jSONObject.optString("id");
                        Speaker valueOf2 = Speaker.valueOf(jSONObject.optString("speaker", "UNKNOWN"));
                        String optString4 = jSONObject.optString("text");
                        // Missing start_ms or end_ms read as 0, and a missing confidence reads as
                        // 0.0.
                        long optLong = jSONObject.optLong("start_ms");
                        long optLong2 = jSONObject.optLong("end_ms");
                        float optDouble = (float) jSONObject.optDouble("confidence", 0.0d);

                        TranscriptionSegment transcriptionSegment = new TranscriptionSegment(
                                optString3, valueOf2, optString4, optLong, optLong2, optDouble);

                        MutableStateFlow stateFlow = scribeService.getSegments();
                        // plus returns a new list with the segment appended, so the flow receives
                        // a distinct value rather than a mutated one.
                        stateFlow.setValue(kotlin.collections.CollectionsKt.plus((Collection) stateFlow.getValue(), transcriptionSegment));

                        // Rebuilds the whole transcription from the updated segment list, joining
                        // texts with newlines and no prefix, postfix or truncation (limit -1);
                        // segments "Hi" and "Fine" give "Hi\nFine".
                        scribeService.getTranscription().setValue(kotlin.collections.CollectionsKt.joinToString(
                                (Iterable<TranscriptionSegment>) stateFlow.getValue(),
                                "\n",
                                "",
                                "",
                                -1,
                                "...",
                                segment -> segment.text));
                        // The segment event is launched only after both the segment list and the
                        // joined transcription are set.
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SegmentReceivedEmitter(scribeService, transcriptionSegment).emit(continuation));
                    }
                    break;

                case "note_generated":
                    if (optString.equals("note_generated")) {
                        String optString5 = jSONObject.optString("note");
                        // updateNote and the note event run as two independent coroutines, so this
                        // code does not order them relative to each other.
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> scribeService.updateNote(optString5, continuation));
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new NoteUpdateEmitter(scribeService, optString5).emit(continuation));
                    }
                    break;

                case "codes_suggested":
                    if (optString.equals("codes_suggested")) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("icd_codes");
                        // An absent array becomes empty, so its loop runs zero times and an empty
                        // list is still published.
                        if (optJSONArray == null) {
                            optJSONArray = new JSONArray();
                        }
                        JSONArray optJSONArray2 = jSONObject.optJSONArray("cpt_codes");
                        if (optJSONArray2 == null) {
                            optJSONArray2 = new JSONArray();
                        }

                        ArrayList arrayList2 = new ArrayList();
                        int i = 0;
                        for (int length = optJSONArray.length(); i < length; i++) {
                            // getJSONObject throws when an element is not an object, which drops
                            // the entire frame, including codes already parsed.
                            JSONObject jSONObject2 = optJSONArray.getJSONObject(i);
                            arrayList2.add(new IcdCode(
                                    jSONObject2.optString("code"),
                                    jSONObject2.optString("description"),
                                    (float) jSONObject2.optDouble("confidence", 0.0d),
                                    jSONObject2.optBoolean("is_primary", false)
                            ));
                        }

                        ArrayList arrayList3 = new ArrayList();
                        int i2 = 0;
                        for (int length2 = optJSONArray2.length(); i2 < length2; i2++) {
                            JSONObject jSONObject3 = optJSONArray2.getJSONObject(i2);
                            // CptCode takes confidence first, then code and description, unlike
                            // IcdCode's argument order.
                            arrayList3.add(new CptCode(
                                    (float) jSONObject3.optDouble("confidence", 0.0d),
                                    jSONObject3.optString("code"),
                                    jSONObject3.optString("description")));
                        }

                        // The pair holds the ICD list first and the CPT list second; both lists
                        // are also handed to the emitted event.
                        scribeService.getSpeakerStats().setValue(new Pair(arrayList2, arrayList3));
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new CodesUpdateEmitter(scribeService, arrayList2, arrayList3).emit(continuation));
                    }
                    break;

                case "em_level":
                    if (optString.equals("em_level")) {
                        // optInt and optString give 0 and an empty string for missing keys, so an
                        // incomplete frame still yields an EmLevel.
                        EmLevel emLevel = new EmLevel(
                                jSONObject.optString("code"),
                                jSONObject.optInt("level"),
                                jSONObject.optString("description"),
                                jSONObject.optString("mdm_complexity"),
                                jSONObject.optInt("time_minutes"),
                                (float) jSONObject.optDouble("confidence", 0.0d));

                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new EmLevelUpdateEmitter(scribeService, emLevel).emit(continuation));
                    }
                    break;

                case "progress":
                    if (optString.equals("progress")) {
                        // The percent is passed on as sent, with no clamping; a missing value
                        // becomes 0.
                        int percent = jSONObject.optInt("percent");
                        String progressMessage = jSONObject.optString("message");
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ProgressUpdateEmitter(scribeService, percent, progressMessage).emit(continuation));
                    }
                    break;

                case "error":
                    if (optString.equals("error")) {
                        String errorMessage = jSONObject.optString("message");
                        // Errors are emitted as ScribeError events on the progress flow and do not
                        // change the connection status.
                        kotlinx.coroutines.BuildersKt.launch(scribeService.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> scribeService.getProgressEvents().emit(new ScribeError(errorMessage), continuation));
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("ScribeService", "Error parsing WebSocket message", e);
        }
    }

    @Override
    public final void onOpen(WebSocket webSocket, Response response) {
        // Connected is set before the config is sent, so the status does not depend on the send
        // being accepted.
        this.$service.getStatus().setValue(ConnectionState.CONNECTED);
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("type", "config");
            jSONObject.put("session_id", this.$session.id);
            // Sends the note type's template string, not the note type itself.
            jSONObject.put("note_type", this.$session.noteType.getTemplate());
            String str = this.$session.specialty;
            if (str == null) {
                // A session without a specialty is configured as "general".
                str = "general";
            }
            jSONObject.put("specialty", str);
            // Sample rate, format and diarization are fixed constants, not taken from the session.
            jSONObject.put("sample_rate", 16000);
            jSONObject.put("format", "wav");
            jSONObject.put("diarization", true);
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep the listener
            // override's signature.
            throw new IllegalStateException(e);
        }
        // The boolean returned by send, which OkHttp sets to false when the socket is closing or
        // its queue is full, is not checked.
        webSocket.send(jSONObject.toString());
    }
}
