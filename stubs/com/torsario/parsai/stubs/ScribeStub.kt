/*
 * Stand-in for the scribe services: not the real transcription or note service, no speech
 * recognition and no language model. scribe.clinic-notes.example (the basic scribe) and
 * scribe.example (the enhanced one) take a WebSocket at /ws: config is acknowledged, each
 * audio_chunk (16-bit PCM, gzip accepted) is measured, and every two seconds of audio become a
 * transcript_final whose text reports that stretch's length and level; a quiet stretch only gives
 * a transcript_partial. generate_note answers with a SOAP-style note built from the transcript and
 * suggest_codes with codes picked from its words and length. The HTTP calls (transcribe with a
 * Base64 WAV, note generation, code suggestion, E/M estimate, exports and sessions) on
 * scribe.clinic-notes.example, scribe.example, service.example and notes-api.example compute
 * their replies from the request in the same way.
 *
 * The microphone stand-in (installScribeMicrophone) feeds Robolectric's AudioRecord shadow, when
 * it is there, with a 440 Hz tone in real time, to byte and 16-bit sample reads alike; -Dstub.mic.level (0..1, default 0.3) sets its
 * level.
 */
package com.torsario.parsai.stubs

import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.zip.GZIPInputStream
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

fun installScribeStub() {
    StubServers.route("scribe.clinic-notes.example") { request -> scribeReply(request) }
    StubServers.route("scribe.example") { request -> scribeReply(request) }
    StubServers.route("service.example") { request -> scribeReply(request) }
    StubServers.route("notes-api.example") { request -> scribeReply(request) }
    installScribeMicrophone()
}

/** Points Robolectric's AudioRecord shadow at a tone of level -Dstub.mic.level, paced in real time. */
fun installScribeMicrophone(level: Double = System.getProperty("stub.mic.level")?.toDoubleOrNull() ?: 0.3) {
    val shadow = runCatching { Class.forName("org.robolectric.shadows.ShadowAudioRecord") }.getOrNull() ?: return
    val sourceType = Class.forName("org.robolectric.shadows.ShadowAudioRecord\$AudioRecordSource")
    var phase = 0L
    // The tone and the pacing below assume 16 kHz mono, whatever rate and channel count the
    // AudioRecord was built with. A real AudioRecord delivers audio at its configured rate.
    fun sample() = (level * Short.MAX_VALUE * sin(2 * PI * 440 * phase++ / 16000)).toInt().toShort()
    val source = Proxy.newProxyInstance(sourceType.classLoader, arrayOf(sourceType)) { self, method, args ->
        when (method.name) {
            "readInByteArray" -> {
                val buffer = args[0] as ByteArray
                val offset = args[1] as Int
                val size = (args[2] as Int) and 1.inv()
                val samples = ByteBuffer.wrap(buffer, offset, size).order(ByteOrder.LITTLE_ENDIAN)
                repeat(size / 2) { samples.putShort(sample()) }
                // A real microphone hands over 16 kHz audio as it arrives.
                Thread.sleep(size * 1000L / 32000)
                size
            }
            "readInShortArray" -> {
                val buffer = args[0] as ShortArray
                val offset = args[1] as Int
                val size = args[2] as Int
                for (i in offset until offset + size) buffer[i] = sample()
                Thread.sleep(size * 1000L / 16000)
                size
            }
            "hashCode" -> System.identityHashCode(self)
            "equals" -> self === args[0]
            "toString" -> "scribe microphone stand-in"
            else -> 0
        }
    }
    shadow.getMethod("setSource", sourceType).invoke(null, source)
}

private fun scribeReply(request: RecordedRequest): MockResponse {
    val path = request.path.orEmpty().substringBefore('?')
    if (path == "/ws") return MockResponse().withWebSocketUpgrade(ScribeSession())
    val body = request.body.readUtf8()
    val fields: JSONObject = when {
        body.isBlank() -> JSONObject()
        body.trimStart().startsWith("{") -> JSONObject(body)
        else -> JSONObject().apply {
            body.split('&').filter { '=' in it }.forEach {
                put(URLDecoder.decode(it.substringBefore('='), "UTF-8"), URLDecoder.decode(it.substringAfter('='), "UTF-8"))
            }
        }
    }
    val sessionId = fields.optString("session_id", fields.optString("sessionId", path.substringAfterLast('/')))
    val transcript = fields.optString("transcription")
    return when {
        path.endsWith("/health") -> json("""{"status":"ok"}""")
        path.endsWith("/transcribe") -> {
            val audio = Base64.getDecoder().decode(fields.optString("audio", fields.optString("audioData")))
            val pcm = if (audio.size > 44 && String(audio, 0, 4) == "RIFF") audio.copyOfRange(44, audio.size) else audio
            val segments = segmentsOf(pcm)
            if (segments.length() == 0) return json("""{"error":"no audio"}""", 422)
            val text = (0 until segments.length()).joinToString("\n") { segments.getJSONObject(it).getString("text") }
            val codes = codesFor(text)
            json(
                JSONObject().put("session_id", sessionId).put("transcription", text).put("segments", segments)
                    .put("language", fields.optString("language", "en")).put("confidence", 0.9)
                    .put("note", noteFor(text, fields.optString("note_type", fields.optString("noteType", "soap"))))
                    .put("icd_codes", codes.getJSONArray("icd_codes")).put("cpt_codes", codes.getJSONArray("cpt_codes"))
                    .put("processing_time_ms", pcm.size / 32).toString()
            )
        }
        path.endsWith("/generate-note") -> {
            if (transcript.isBlank()) return json("""{"error":"empty transcription"}""", 400)
            val type = fields.optString("note_type", fields.optString("noteType", "soap"))
            val note = noteFor(transcript, type)
            json(
                JSONObject().put("session_id", sessionId).put("note", note).put("note_type", type)
                    .put("sections", sectionsOf(note)).put("processing_time_ms", transcript.length).toString()
            )
        }
        path.endsWith("/suggest-codes") -> json(codesFor(transcript).put("session_id", sessionId).toString())
        path.endsWith("/estimate-em") || path.endsWith("/em-level") -> json(emLevelFor(transcript).toString())
        path.endsWith("/export/pdf") -> {
            val note = fields.optString("note")
            if (note.isBlank()) return json("""{"error":"empty note"}""", 400)
            json(
                JSONObject().put("url", "https://scribe.clinic-notes.example/files/$sessionId.pdf")
                    .put("document_id", "doc-$sessionId").put("pages", 1 + note.length / 3000)
                    .put("filePath", "/exports/$sessionId.pdf").toString()
            )
        }
        path.endsWith("/export/fhir") || path.endsWith("/export/epic") -> json(
            JSONObject().put("resourceType", "DocumentReference").put("id", "fhir-$sessionId")
                .put("resource_id", "fhir-$sessionId").put("status", "current")
                .put("subject", JSONObject().put("reference", "Patient/${fields.optString("patient_id", fields.optString("patientId"))}"))
                .put("description", fields.optString("note").take(80)).toString()
        )
        path.endsWith("/export/openemr") -> json(
            JSONObject().put("encounter_id", "enc-$sessionId").put("patient_id", fields.optString("patient_id", fields.optString("patientId")))
                .put("message", "Stored for patient ${fields.optString("patient_id", fields.optString("patientId"))}").toString()
        )
        path.endsWith("/export/pmail") -> json(
            JSONObject().put("message_id", "msg-$sessionId").put("message", "Sent to ${fields.optString("recipient")}").toString()
        )
        path.endsWith("/session") && request.method == "POST" -> json(JSONObject().put("session_id", fields.optString("id", sessionId)).toString())
        path.contains("/sessions") -> json("""{"sessions":[]}""")
        else -> json("""{"error":"not found: $path"}""", 404)
    }
}

/** One WebSocket session: audio in, transcripts, notes and codes out. */
private class ScribeSession : WebSocketListener() {
    private val pending = java.io.ByteArrayOutputStream()
    private var segmentCount = 0
    private var elapsedMs = 0L
    private val transcript = StringBuilder()

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = JSONObject(text)
        when (message.optString("type")) {
            "config" -> webSocket.send(
                JSONObject().put("type", "progress").put("percent", 0)
                    .put("message", "Listening (${message.optString("note_type")}, ${message.optString("specialty")})").toString()
            )
            "audio_chunk" -> {
                pending.write(pcmOf(Base64.getDecoder().decode(message.optString("data"))))
                // Two seconds of 16 kHz 16-bit audio make one segment.
                while (pending.size() >= 64000) {
                    val all = pending.toByteArray()
                    pending.reset()
                    pending.write(all, 64000, all.size - 64000)
                    sendSegment(webSocket, all.copyOf(64000))
                }
            }
            "speech_end" -> if (pending.size() > 0) {
                val rest = pending.toByteArray()
                pending.reset()
                sendSegment(webSocket, rest)
            }
            "generate_note" -> {
                val said = message.optString("transcription").ifBlank { transcript.toString() }
                webSocket.send(JSONObject().put("type", "progress").put("percent", 80).put("message", "Writing note").toString())
                if (said.isBlank()) {
                    webSocket.send(JSONObject().put("type", "error").put("message", "Nothing was transcribed").toString())
                } else {
                    webSocket.send(JSONObject().put("type", "note_generated").put("note", noteFor(said, message.optString("note_type", "soap"))).toString())
                }
            }
            "suggest_codes" -> {
                val said = message.optString("transcription").ifBlank { transcript.toString() }
                webSocket.send(codesFor(said).put("type", "codes_suggested").toString())
                webSocket.send(emLevelFor(said).put("type", "em_level").toString())
            }
            "ping" -> webSocket.send(JSONObject().put("type", "pong").toString())
        }
    }

    private fun sendSegment(webSocket: WebSocket, pcm: ByteArray) {
        val durationMs = pcm.size * 1000L / 32000
        val level = rms(pcm)
        if (level < 0.005) {
            webSocket.send(JSONObject().put("type", "transcript_partial").put("text", "").put("speaker", "UNKNOWN").toString())
        } else {
            segmentCount++
            val speaker = if (segmentCount % 2 == 1) "DOCTOR" else "PATIENT"
            val text = describe(segmentCount, durationMs, level)
            transcript.append(if (transcript.isEmpty()) "" else "\n").append(text)
            webSocket.send(
                JSONObject().put("type", "transcript_final").put("id", "seg-$segmentCount").put("speaker", speaker)
                    .put("text", text).put("start_ms", elapsedMs).put("end_ms", elapsedMs + durationMs)
                    .put("confidence", 0.9).put("speaker_confidence", 0.8).toString()
            )
        }
        elapsedMs += durationMs
    }
}

private fun pcmOf(data: ByteArray): ByteArray =
    if (data.size > 2 && data[0] == 0x1f.toByte() && data[1] == 0x8b.toByte()) GZIPInputStream(ByteArrayInputStream(data)).readBytes() else data

private fun rms(pcm: ByteArray): Double {
    val samples = ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
    if (!samples.hasRemaining()) return 0.0
    var sum = 0.0
    val n = samples.remaining()
    while (samples.hasRemaining()) {
        val s = samples.get().toDouble() / Short.MAX_VALUE
        sum += s * s
    }
    return sqrt(sum / n)
}

private fun describe(index: Int, durationMs: Long, level: Double): String =
    "Segment $index: %.1f seconds of speech at level %d%%".format(durationMs / 1000.0, (level * 100).toInt())

/** The transcript of a whole recording, cut into two-second segments. */
private fun segmentsOf(pcm: ByteArray): JSONArray {
    val segments = JSONArray()
    var start = 0
    var index = 0
    while (start < pcm.size) {
        val end = minOf(pcm.size, start + 64000)
        val part = pcm.copyOfRange(start, end)
        val level = rms(part)
        if (level >= 0.005) {
            index++
            segments.put(
                JSONObject().put("id", "seg-$index").put("speaker", if (index % 2 == 1) "DOCTOR" else "PATIENT")
                    .put("text", describe(index, part.size * 1000L / 32000, level))
                    .put("start_ms", start * 1000L / 32000).put("end_ms", end * 1000L / 32000)
                    .put("confidence", 0.9).put("speaker_confidence", 0.8)
            )
        }
        start = end
    }
    return segments
}

private fun noteFor(transcript: String, type: String): String {
    val lines = transcript.lines().filter { it.isNotBlank() }
    return buildString {
        append("${type.uppercase()} NOTE\n\n")
        append("SUBJECTIVE:\n").append(lines.joinToString("\n") { "- $it" }).append("\n\n")
        append("OBJECTIVE:\n- ${lines.size} transcript lines, ${transcript.length} characters\n\n")
        append("ASSESSMENT:\n- Visit documented from ${lines.size} utterances\n\n")
        append("PLAN:\n- Follow up as discussed")
    }
}

private fun sectionsOf(note: String): JSONObject {
    val sections = JSONObject()
    var current: String? = null
    val text = StringBuilder()
    for (line in note.lines()) {
        if (line.endsWith(":") && line == line.uppercase()) {
            current?.let { sections.put(it.lowercase(), text.toString().trim()) }
            current = line.removeSuffix(":")
            text.clear()
        } else if (current != null) {
            text.append(line).append('\n')
        }
    }
    current?.let { sections.put(it.lowercase(), text.toString().trim()) }
    return sections
}

private fun codesFor(transcript: String): JSONObject {
    val words = transcript.lowercase()
    val icd = JSONArray()
    if ("cough" in words) icd.put(code("R05.9", "Cough, unspecified", 0.8, true))
    if ("fever" in words) icd.put(code("R50.9", "Fever, unspecified", 0.8, icd.length() == 0))
    if ("pain" in words) icd.put(code("R52", "Pain, unspecified", 0.7, icd.length() == 0))
    if (icd.length() == 0 && transcript.isNotBlank()) icd.put(code("Z00.00", "General adult medical examination", 0.5, true))
    val cpt = JSONArray()
    if (transcript.isNotBlank()) {
        val emCode = emLevelFor(transcript).getString("code")
        cpt.put(JSONObject().put("code", emCode).put("description", "Office visit, established patient").put("confidence", 0.7))
    }
    return JSONObject().put("icd_codes", icd).put("cpt_codes", cpt)
}

private fun code(code: String, description: String, confidence: Double, primary: Boolean) =
    JSONObject().put("code", code).put("description", description).put("confidence", confidence).put("is_primary", primary)

/** The level rises with the amount said: one level per 200 characters, from 2 to 5. */
private fun emLevelFor(transcript: String): JSONObject {
    val level = (2 + transcript.length / 200).coerceIn(2, 5)
    val mdm = listOf("straightforward", "low", "moderate", "high")[level - 2]
    return JSONObject().put("code", "9921$level").put("level", level)
        .put("description", "Established patient visit, $mdm complexity").put("visit_type", "office")
        .put("patient_type", "established").put("mdm_complexity", mdm)
        .put("time_minutes", 10 * level).put("total_time_minutes", 10 * level)
        .put("confidence", abs(0.5 + level / 10.0))
}
