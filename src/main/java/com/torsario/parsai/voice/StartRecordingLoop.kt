/*
 * Reads blocks of 16-bit samples from the client's recorder while recording is on and the scope is
 * active, converts them to little-endian bytes and emits a normalized RMS level for each block.
 * Loud blocks start or extend an utterance in client.audioBuffer and, with auto-send on, are
 * streamed as audio_chunk JSON over the WebSocket. Quiet blocks after speech are buffered too;
 * once 1.5 seconds pass without a loud block, an utterance of at least 300 ms emits Done and calls
 * sendFinalAudio, and the buffer then resets.
 */
package com.torsario.parsai.voice

import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import org.json.JSONObject
import kotlin.math.sqrt

class StartRecordingLoop(val client: com.torsario.parsai.voice.LiveVoiceClient) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(scope: CoroutineScope) {
          // With the 16000 sample rate reported in each chunk, a full read of 1600 samples spans
          // 100 ms.
          val buffer = ShortArray(1600)
          val byteBuffer = ByteArray(buffer.size * 2)
          while (scope.isActive && client.isRecording.value) {
                // A null recorder counts as zero samples read, so the loop skips this block and
                // tries again.
                val read = client.audioRecord?.read(buffer, 0, buffer.size) ?: 0
                if (read <= 0) continue
    
                 val bb = ByteBuffer.wrap(byteBuffer).order(ByteOrder.LITTLE_ENDIAN)
                 for (i in 0 until read) bb.putShort(buffer[i])
                 val bytesRead = read * 2
    
                 // Calculate RMS for visualization and VAD
                 var sum = 0.0
                 for (i in 0 until read) {
                     val s = buffer[i].toDouble()
                     sum += s * s
                 }
                 val rms = sqrt(sum / read)
                 // Dividing by 32768 maps full-scale 16-bit input to 1; for example, a block of
                 // constant amplitude 16384 gives RMS 16384 and level 0.5.
                 val norm = (rms.toFloat() / 32768f).coerceIn(0f, 1f)
                 client._events.emit(com.torsario.parsai.voice.AudioLevel(norm))
    
                 val nowTime = System.currentTimeMillis()
                if (rms > client.amplitudeThreshold) {
                    if (!client.speechDetected) {
                        client.speechDetected = true
                        client.recordingStartTime = nowTime
                        client._events.emit(Silence.INSTANCE)
                    }
                    client.lastChunkTime = nowTime
                    client.audioBuffer.write(byteBuffer, 0, bytesRead)
    
                    // Auto-send chunks if enabled: send immediately to backend
                    if (client.autoSendEnabled) {
                        // copyOf trims the reused array to bytesRead, so a short read sends no
                        // stale bytes from an earlier block.
                        val b64 = Base64.encodeToString(byteBuffer.copyOf(bytesRead), Base64.NO_WRAP)
                        val json = JSONObject().apply {
                          put("type", "audio_chunk")
                          put("data", b64)
                          put("sample_rate", 16000)
                        }
                        client.webSocket?.send(json.toString())
                    }
                } else if (client.speechDetected) {
                    // capture trailing silence until we have 1.5 seconds of silence
                    client.audioBuffer.write(byteBuffer, 0, bytesRead)
                    if (nowTime - client.lastChunkTime > 1500) {
                        val duration = client.lastChunkTime - client.recordingStartTime
                        // Example: loud blocks from t=1000 to t=1200 give 200 ms, so nothing is
                        // sent, but the state below still resets.
                        if (duration >= 300) {
                            client._events.emit(Done.INSTANCE)
                            client.sendFinalAudio()
                        }
                        client.speechDetected = false
                        client.audioBuffer.reset()
                    }
                }
            }
    }
}
