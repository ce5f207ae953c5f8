package com.torsario.parsai

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.stubs.StubServers
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runner.notification.Failure
import org.junit.runner.notification.RunNotifier
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper

/**
 * The start (README): runs ParsAIApplication and MainActivity under Robolectric with the stand-in servers up,
 * hands the activity an optional intent and plays the steps, writing a PNG of the screen after each.
 *   -Dstart.intent=  a deep link (com.torsario.parsai://app/patient/42) or an action with extras
 *                    (com.torsario.parsai.OPEN_PATIENT patient_id=42; true/false give a boolean extra)
 *   -Dstart.steps=   ;-separated: click:TEXT (text or content description), type:TEXT (into the first text field), type:LABEL=TEXT,
 *                    back, wait:MS,
 *                    intent:SPEC (a new intent, as start.intent, to the running activity),
 *                    browser:CODE (the browser's part of sign-in: the page the app opened redirects back with CODE
 *                    and the state the app sent), say:TEXT (TEXT heard by the on-device recognizer last started)
 *   -Dstart.out=     the folder for the PNGs (target/start)
 * Not a test: surefire runs it only when named (-Dtest=Start).
 */
@RunWith(Start.Runner::class)
@Config(qualifiers = "w411dp-h891dp")
class Start {
    /** Until ParsAIApplication and MainActivity are in the build, the start says which of the shell's files are pending. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        override fun run(notifier: RunNotifier) {
            val missing = listOf(APP, MAIN).filterNot(::present)
            if (missing.isEmpty()) return super.run(notifier)
            val pending = File("pending.txt").readLines().filter { Regex("com/torsario/parsai/[^/]+$").containsMatchIn(it) }
            val test = description.children.firstOrNull() ?: description
            notifier.fireTestStarted(test)
            notifier.fireTestFailure(Failure(test, AssertionError(
                "start: not in the build yet: $missing; the app shell's files still pending:\n" + pending.joinToString("\n"))))
            notifier.fireTestFinished(test)
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val dialogs = ComposeDialogs()

    @Test
    fun run() {
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
        // Robolectric's network has no validated internet, which the app reads as offline; the start runs online.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        // The microphone is granted and an on-device recognizer installed, which say:TEXT speaks to.
        com.torsario.parsai.voice.installSpeechRecognizer(ApplicationProvider.getApplicationContext<Application>())
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        val main = Class.forName(MAIN).asSubclass(Activity::class.java)
        val intent = intent(System.getProperty("start.intent").orEmpty().trim(), main)
        ActivityScenario.launch<Activity>(intent).let { scenario ->
            var n = 0
            fun shot(name: String) {
                compose.waitForIdle()
                scenario.onActivity { a ->
                    val v = a.window.decorView
                    val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    v.draw(Canvas(b))
                    val f = File(out, "%02d-%s.png".format(n++, name.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
                    f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("start: ${f.path}")
                }
            }
            shot("start")
            for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                val arg = step.substringAfter(':', "")
                when (step.substringBefore(':')) {
                    "click" -> compose.onAllNodes(hasText(arg, substring = true) or hasContentDescription(arg, substring = true)).onFirst()
                        .also { node -> runCatching { node.performScrollTo() } }.performClick()
                    "type" -> if ('=' in arg) {
                        compose.onNodeWithText(arg.substringBefore('='), substring = true).performTextInput(arg.substringAfter('='))
                    } else {
                        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput(arg)
                    }
                    "back" -> scenario.onActivity { (it as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed() }
                    "wait" -> {
                        val end = System.currentTimeMillis() + (arg.toLongOrNull() ?: 1000)
                        while (System.currentTimeMillis() < end) {
                            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                            Thread.sleep(50)
                        }
                    }
                    "intent" -> scenario.onActivity { a -> getInstrumentation().callActivityOnNewIntent(a, intent(arg, main)) }
                    "browser" -> scenario.onActivity { a ->
                        val page = shadowOf(a.application).nextStartedActivity?.data ?: error("no browser page was opened")
                        val back = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                            .appendQueryParameter("code", arg).appendQueryParameter("state", page.getQueryParameter("state")).build()
                        getInstrumentation().callActivityOnNewIntent(a, Intent(Intent.ACTION_VIEW, back))
                    }
                    "say" -> com.torsario.parsai.voice.hear(arg)
                    else -> error("unknown step: $step")
                }
                shot(step)
            }
        }
    }

    private fun intent(spec: String, main: Class<out Activity>): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, main)
        if (spec.isEmpty()) return intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val parts = spec.split(Regex("\\s+"))
        if ("://" in parts[0]) return intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(parts[0]))
        intent.action = parts[0]
        for (extra in parts.drop(1)) {
            val (k, v) = extra.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            if (v == "true" || v == "false") intent.putExtra(k, v.toBoolean()) else intent.putExtra(k, v)
        }
        return intent
    }

    companion object {
        const val APP = "com.torsario.parsai.ParsAIApplication"
        const val MAIN = "com.torsario.parsai.MainActivity"
        fun present(name: String) = runCatching { Class.forName(name, false, Start::class.java.classLoader) }.isSuccess
    }
}
