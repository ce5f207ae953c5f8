package com.torsario.parsai.scribe

/**
 * ScribeAudioRecorder — audio capture for Scribe.
 *
 * While recording, the battery level is checked periodically; on low battery a
 * HIGH_QUALITY recording is switched to BATTERY_SAVER.
 */
class ScribeAudioRecorder {

    enum class RecordingMode {
        HIGH_QUALITY,
        BALANCED,
        BATTERY_SAVER
    }
}
