package com.torsario.parsai.voice

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer

/** The microphone granted and a recognition service on the device, so SpeechRecognizer is available. */
fun installSpeechRecognizer(app: Application) {
    // Recognition needs the microphone permission as well as a service.
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    // A resolvable recognition service is what makes the device report speech recognition as
    // available.
    shadowOf(app.packageManager).addResolveInfoForIntent(
        Intent(RecognitionService.SERVICE_INTERFACE),
        ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "speech"; name = "speech.Service" } }
    )
}

/**
 * One candidate under RESULTS_RECOGNITION, in the shape that onResults receives.
 */
fun recognitionResults(text: String) = Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(text)) }

/** [text] heard by the on-device recognizer last started. */
fun hear(text: String) = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(recognitionResults(text))
