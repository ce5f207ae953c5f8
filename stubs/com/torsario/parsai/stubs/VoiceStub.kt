/*
 * Stand-in for the live voice service at wss://voice.example/ws: not the real speech service, no
 * recognition and no synthesis. It answers the two clients that share the socket (the live client
 * and VoiceRepository) from what they send: config is acknowledged, pings get pongs, a text query
 * is echoed as a transcript and a response, and audio gets voice activity from its RMS and a
 * transcript made from its bytes (bytes that read as text are taken as what was said; other audio
 * is reported by its length). A transcript containing "pars" also raises the wake word. TTS
 * requests get a tts_result and a short tone as PCM16.
 */
package com.torsario.parsai.stubs

import java.util.Base64
import kotlin.math.PI
import kotlin.math.sin
import kotlin.math.sqrt
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import okio.ByteString.Companion.toByteString
import org.json.JSONObject

fun installVoiceStub() {
    StubServers.route("voice.example") { request ->
        if (request.path?.startsWith("/ws") == true) MockResponse().withWebSocketUpgrade(VoiceSession())
        else json("""{"error":"not found"}""", 404)
    }
}

private class VoiceSession : WebSocketListener() {
    // The repository's config names a TTS voice; the live client's names an app.
    private var repositoryClient = false

    override fun onMessage(webSocket: WebSocket, text: String) {
        val message = JSONObject(text)
        when (message.optString("type")) {
            "config" -> {
                repositoryClient = message.has("tts_voice")
                webSocket.send(JSONObject().put("type", "config_ack").toString())
            }
            "ping" -> webSocket.send(JSONObject().put("type", "pong").toString())
            "text" -> {
                val query = message.optString("text")
                transcript(webSocket, query, 0L)
                respond(webSocket, query, message.optBoolean("tts", false))
            }
            "audio", "audio_chunk" -> {
                val audio = Base64.getDecoder().decode(message.optString("data"))
                val level = rms(audio)
                val durationMs = audio.size * 1000L / (2 * message.optInt("sample_rate", 16000))
                if (repositoryClient) {
                    webSocket.send(
                        JSONObject().put("type", "vad").put("is_speech", level > 0.01)
                            .put("audio_level", level).put("confidence", 1.0).toString()
                    )
                }
                if (message.optBoolean("final", false)) {
                    val heard = heard(audio, durationMs)
                    transcript(webSocket, heard, durationMs)
                    if (repositoryClient) {
                        if ("pars" in heard.lowercase()) webSocket.send(JSONObject().put("type", "wake_word").toString())
                    } else {
                        respond(webSocket, heard, true)
                    }
                }
            }
            "tts" -> {
                // The audio ignores the text and the voice: every request gets the same 400 ms
                // tone (6,400 samples, 12,800 bytes at 16 kHz), even when the text is empty and
                // success is false. A synthesis service would speak the text instead.
                val tone = tone(400)
                webSocket.send(
                    JSONObject().put("type", "tts_result").put("text", message.optString("text"))
                        .put("voice", message.optString("voice")).put("success", message.optString("text").isNotEmpty())
                        .put("duration_ms", 400).toString()
                )
                webSocket.send(tone.toByteString())
            }
            "scribe_start", "scribe_stop" ->
                webSocket.send(JSONObject().put("type", "status").put("status", message.optString("type")).toString())
            else -> webSocket.send(
                JSONObject().put("type", "error").put("message", "Unknown message type: ${message.optString("type")}").toString()
            )
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}

    private fun transcript(webSocket: WebSocket, text: String, durationMs: Long) {
        webSocket.send(
            JSONObject().put("type", "transcript").put("text", text).put("final", true)
                .put("confidence", 0.9).put("language", "en").put("duration_ms", durationMs).toString()
        )
    }

    private fun respond(webSocket: WebSocket, query: String, withAudio: Boolean) {
        val reply = JSONObject().put("type", "response").put("text", "You said: $query")
        if (withAudio) reply.put("audio", Base64.getEncoder().encodeToString(tone(200)))
        webSocket.send(reply.toString())
    }

    /** What the audio "says": its bytes as text when they are printable, else its length. */
    private fun heard(audio: ByteArray, durationMs: Long): String {
        val bytes = audio.filter { it != 0.toByte() }.toByteArray()
        val text = String(bytes, Charsets.US_ASCII).trim()
        return if (text.isNotEmpty() && text.all { it.code in 32..126 }) text else "($durationMs ms of audio)"
    }

    private fun rms(audio: ByteArray): Double {
        val samples = audio.size / 2
        if (samples == 0) return 0.0
        var sum = 0.0
        for (i in 0 until samples) {
            val s = ((audio[2 * i + 1].toInt() shl 8) or (audio[2 * i].toInt() and 0xff)).toShort().toDouble()
            sum += s * s
        }
        return sqrt(sum / samples) / 32768.0
    }

    /** A 440 Hz tone of the given length, 16 kHz PCM16. */
    private fun tone(ms: Int): ByteArray {
        val samples = 16 * ms
        val out = ByteArray(samples * 2)
        for (i in 0 until samples) {
            val v = (sin(2 * PI * 440 * i / 16000) * 8000).toInt()
            out[2 * i] = v.toByte()
            out[2 * i + 1] = (v shr 8).toByte()
        }
        return out
    }
}
