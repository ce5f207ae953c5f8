package com.torsario.parsai

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.content.Intent
import android.content.pm.ShortcutManager
import android.hardware.biometrics.BiometricPrompt
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.provider.OpenableColumns
import android.view.Gravity
import android.view.KeyEvent
import android.view.WindowManager
import android.view.inspector.WindowInspector
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isFocused
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.unit.dp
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowNetworkCapabilities
import android.os.Looper

/**
 * The start (README): runs ParsAIApplication and MainActivity under Robolectric with the stand-in servers up,
 * hands the activity an optional intent and plays the steps, writing a PNG of the screen after each.
 *   -Dstart.intent=  a deep link (com.torsario.parsai://app/patient/42) or an action with extras
 *                    (com.torsario.parsai.OPEN_PATIENT patient_id=42; true/false give a boolean extra)
 *   -Dstart.steps=   ;-separated (a node is looked for in the topmost window showing it, its list scrolled to it first):
 *                    click:TEXT (the first clickable node whose text or content description holds TEXT, else any),
 *                    click:=TEXT (the whole text or description is TEXT), longpress:TEXT (or :=TEXT),
 *                    type:TEXT (into the first text field), type:LABEL=TEXT (into the text field whose label holds LABEL),
 *                    ime: / ime:LABEL (the keyboard's action, Done/Send/Search, of the focused field or the labelled one),
 *                    pull: / pull:TEXT (pull to refresh: a swipe down on the first vertical list or from the node
 *                    showing TEXT), offline / online (the network drops or comes back: the app's connectivity
 *                    callbacks are told), file:PATH (the file picker last opened answers with the file PATH of this
 *                    machine as a content:// Uri), back (to the topmost window), wait:MS,
 *                    intent:SPEC (a new intent, as start.intent, to the running activity),
 *                    browser:CODE (the browser's part of sign-in: the page the app opened redirects back with CODE
 *                    and the state the app sent), say:TEXT (TEXT heard by the on-device recognizer last started),
 *                    check:TEXT (ticks or unticks the checkbox, switch or radio button in the row showing TEXT),
 *                    restart (the activity ends and MainActivity starts again from the launcher, the app's stored
 *                    data kept), biometric:ok / biometric:fail (the fingerprint prompt last shown is answered),
 *                    shortcut:LABEL (the intent of the app's dynamic or pinned shortcut whose label holds LABEL)
 *   -Dstart.out=     the folder for the PNGs (target/start)
 * Each PNG shows every window that is up (dialogs, sheets and menus have their own), the topmost last.
 * Not a test: surefire runs it only when named (-Dtest=Start).
 */
@RunWith(Start.Runner::class)
@Config(qualifiers = "w411dp-h891dp")
class Start {
    /** Until ParsAIApplication and MainActivity are in the build, the start says which of the shell's files are pending. */
    class Runner(klass: Class<*>) : RobolectricTestRunner(klass) {
        /**
         * If either class is missing, the run reports one failure that names them and lists the
         * shell files still pending.
         */
        override fun run(notifier: RunNotifier) {
            val missing = listOf(APP, MAIN).filterNot(::present)
            if (missing.isEmpty()) return super.run(notifier)
            // pending.txt is read from the working directory. Only paths directly under
            // com/torsario/parsai are kept, not those in deeper packages.
            val pending = File("pending.txt").readLines().filter { Regex("com/torsario/parsai/[^/]+$").containsMatchIn(it) }
            // The failure is reported against the first test, or against the class if it has none.
            val test = description.children.firstOrNull() ?: description
            notifier.fireTestStarted(test)
            notifier.fireTestFailure(Failure(test, AssertionError(
                "start: not in the build yet: $missing; the app shell's files still pending:\n" + pending.joinToString("\n"))))
            notifier.fireTestFinished(test)
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Without this rule, idle checks never settle while a dialog with a text field is up.
     */
    @get:Rule
    val dialogs = ComposeDialogs()

    @Test
    fun run() {
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
        // Robolectric's network has no validated internet, which the app reads as offline; the start runs online.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        // Offline gives capabilities with neither INTERNET nor VALIDATED. Online needs both.
        fun network(online: Boolean) {
            val caps = ShadowNetworkCapabilities.newInstance()
            if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            if (online) shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // The capabilities are set on the current active network, so the same Network stays
            // active through offline and online.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, caps)
        }
        network(online = true)
        // Registers Files under FILES, the authority that file:PATH Uris use.
        Robolectric.setupContentProvider(Files::class.java, FILES)
        // The microphone is granted and an on-device recognizer installed, which say:TEXT speaks to.
        com.torsario.parsai.voice.installSpeechRecognizer(ApplicationProvider.getApplicationContext<Application>())
        val out = File(System.getProperty("start.out") ?: "target/start").apply { mkdirs() }
        val main = Class.forName(MAIN).asSubclass(Activity::class.java)
        // An unset or blank start.intent gives the launcher intent.
        val intent = intent(System.getProperty("start.intent").orEmpty().trim(), main)
        // launched is kept so a restart can restore the intent the scenario knows its activity by.
        var launched = intent
        var scenario = ActivityScenario.launch<Activity>(launched)
        run {
            // n numbers the PNGs in step order (00-start, 01-…), so they sort by step.
            var n = 0
            fun shot(name: String) {
                compose.waitForIdle()
                scenario.onActivity { a ->
                    val v = a.window.decorView
                    // coerceAtLeast(1) is needed because createBitmap throws on a zero width or
                    // height, as the view has before its first layout.
                    val b = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(b)
                    // Every window that is up, in the order they were added: dialogs, sheets and menus over the activity.
                    for (w in WindowInspector.getGlobalWindowViews().filter { it.isShown }) {
                        val params = w.layoutParams as? WindowManager.LayoutParams
                        // A window that dims behind it darkens everything drawn so far. For
                        // example, a dimAmount of 0.6 becomes alpha 153.
                        if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                            canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
                        }
                        // Robolectric places no window; each goes where its gravity and offset put it on the screen.
                        val at = Rect()
                        Gravity.apply(params?.gravity ?: 0, w.width, w.height, Rect(0, 0, v.width, v.height), params?.x ?: 0, params?.y ?: 0, at)
                        canvas.save()
                        canvas.translate(at.left.toFloat(), at.top.toFloat())
                        w.draw(canvas)
                        canvas.restore()
                    }
                    // The step name becomes letters and digits joined by underscores, at most 40
                    // characters. For example, step 1 "click:Sign In" gives 01-click_Sign_In.png.
                    val f = File(out, "%02d-%s.png".format(n++, name.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
                    f.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    println("start: ${f.path}")
                }
            }
            shot("start")
            // The window a node is drawn in, counted from the bottom: dialogs, sheets and menus cover the activity.
            fun window(node: SemanticsNode) = WindowInspector.getGlobalWindowViews().indexOf((node.root as? ViewRootForTest)?.view?.rootView)
            // The first node meeting [matcher] in the topmost window that has one.
            fun top(matcher: SemanticsMatcher): SemanticsNodeInteraction {
                val at = compose.onAllNodes(matcher).fetchSemanticsNodes().map(::window)
                // This picks the first match in the highest window. With no match it falls back to
                // index 0, which fails only when used.
                return compose.onAllNodes(matcher)[at.indexOf(at.maxOrNull() ?: -1).coerceAtLeast(0)]
            }
            // The node showing TEXT (=TEXT: the whole text or description) that also meets [also]; when it is not on
            // screen, the scrollable containers are scrolled to it in turn (a lazy list composes only what shows).
            fun node(arg: String, also: SemanticsMatcher? = null): SemanticsNodeInteraction {
                val text = arg.removePrefix("=")
                // TEXT matches as a substring, while =TEXT must match the whole text or
                // description.
                val shows = (hasText(text, substring = text == arg) or hasContentDescription(text, substring = text == arg))
                    .let { if (also == null) it else also and it }
                fun shown() = runCatching { top(shows).assertIsDisplayed() }.isSuccess
                // A list is scrolled from its start a screenful at a time, at most 40 times, until the node shows or
                // the list ends (a list of no height is not scrolled).
                fun SemanticsNodeInteraction.scrolled(): Boolean {
                    // Lists without index scrolling throw here, which is ignored, and the loop
                    // scrolls them from where they are.
                    runCatching { performScrollToIndex(0) }
                    repeat(40) {
                        if (shown()) return true
                        val list = fetchSemanticsNode()
                        val vertical = SemanticsProperties.VerticalScrollAxisRange in list.config
                        val range = list.config.getOrNull(if (vertical) SemanticsProperties.VerticalScrollAxisRange else SemanticsProperties.HorizontalScrollAxisRange)
                        val by = (if (vertical) list.size.height else list.size.width).toFloat()
                        // The loop stops at the end of the range, or when the list has no range or
                        // no size.
                        if (range == null || by == 0f || range.value() >= range.maxValue()) return false
                        // Each scroll moves by the list's own height or width, one screenful.
                        performSemanticsAction(SemanticsActions.ScrollBy) { it(if (vertical) 0f else by, if (vertical) by else 0f) }
                    }
                    // A node that appears only after the 40th scroll still counts.
                    return shown()
                }
                // Lists are tried from the topmost window down. The search stops at the first list
                // that brings the node into view.
                val lists = compose.onAllNodes(hasScrollToNodeAction())
                // A list gone by its turn (scrolling the one before removed it) is skipped.
                if (!shown()) lists.fetchSemanticsNodes().withIndex().sortedByDescending { window(it.value) }.firstOrNull { (i, _) ->
                    runCatching { lists[i].scrolled() }.getOrElse { shown() }
                }
                // The scroll is best effort. The node is returned even when it cannot be scrolled
                // to.
                return top(shows).also { node -> runCatching { node.performScrollTo() } }
            }
            // A checkbox, switch or radio button.
            val toggle = SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState) or
                SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)
            // The toggle in the row of [label]: in its window, the one level with it (most overlap), then the nearest.
            fun rowToggle(label: SemanticsNodeInteraction): SemanticsNodeInteraction {
                val text = label.fetchSemanticsNode()
                val at = text.boundsInWindow
                val toggles = compose.onAllNodes(toggle)
                // The score is vertical overlap in px minus a fraction below 1 for horizontal
                // distance, so distance only breaks ties. For example, 40 px of overlap at 200 px
                // apart scores 39.98. A best match with no overlap is rejected.
                val row = toggles.fetchSemanticsNodes().withIndex().filter { window(it.value) == window(text) }.maxByOrNull { (_, t) ->
                    val b = t.boundsInWindow
                    minOf(b.bottom, at.bottom) - maxOf(b.top, at.top) - minOf(kotlin.math.abs(b.center.x - at.center.x), 10000f) / 10000f
                }?.takeIf { (_, t) -> minOf(t.boundsInWindow.bottom, at.bottom) > maxOf(t.boundsInWindow.top, at.top) }
                    ?: error("no checkbox, switch or radio button in the row of ${text.config.getOrNull(SemanticsProperties.Text)}")
                return toggles[row.index]
            }
            // other is tried only when this node does not exist.
            fun SemanticsNodeInteraction.orElse(other: () -> SemanticsNodeInteraction) = if (runCatching { assertExists() }.isSuccess) this else other()
            // Steps are trimmed, and empty ones, such as after a trailing ";", are skipped.
            for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
                // A step without ":" has an empty arg.
                val arg = step.substringAfter(':', "")
                when (step.substringBefore(':')) {
                    "click" -> node(arg, hasClickAction()).orElse { node(arg) }.performClick()
                    "type" -> if ('=' in arg) {
                        node(arg.substringBefore('='), hasSetTextAction()).orElse { node(arg.substringBefore('=')) }
                            .performTextInput(arg.substringAfter('='))
                    } else {
                        // With no label, the text goes into the first text field of the topmost
                        // window that has one.
                        top(hasSetTextAction()).performTextInput(arg)
                    }
                    "ime" -> (if (arg.isEmpty()) top(hasSetTextAction() and isFocused())
                        else node(arg, hasSetTextAction())).performImeAction()
                    "check" -> node(arg, toggle).orElse { rowToggle(node(arg)) }.performClick()
                    "longpress" -> node(arg, hasClickAction()).orElse { node(arg) }.performTouchInput { longClick() }
                    "pull" -> (if (arg.isEmpty()) top(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))
                        else node(arg)).performTouchInput { val y = minOf(centerY, height * 0.1f); swipeDown(y, y + 400.dp.toPx(), 500) }
                    "offline", "online" -> {
                        // Taken before the change, because the same Network is reported as lost or
                        // as available.
                        val active = connectivity.activeNetwork!!
                        network(online = step == "online")
                        // toList copies the callbacks, so a callback that unregisters during the
                        // loop cannot break the iteration.
                        for (callback in shadowOf(connectivity).networkCallbacks.toList()) {
                            if (step == "offline") callback.onLost(active) else callback.onAvailable(active)
                            // Online also reports the restored capabilities, since the app reads
                            // being online from them.
                            if (step == "online") callback.onCapabilitiesChanged(active, connectivity.getNetworkCapabilities(active)!!)
                        }
                    }
                    "file" -> scenario.onActivity { a ->
                        val picker = generateSequence { shadowOf(a).nextStartedActivityForResult }.lastOrNull {
                            it.intent.action == Intent.ACTION_GET_CONTENT || it.intent.action == Intent.ACTION_OPEN_DOCUMENT
                        } ?: error("no file picker was opened")
                        // The Uri's path is the file's absolute path, which Files uses for the
                        // size and name.
                        val file = Uri.Builder().scheme("content").authority(FILES).path(File(arg).absolutePath).build()
                        // Each open gets a fresh stream of the file.
                        shadowOf(a.contentResolver).registerInputStreamSupplier(file) { File(arg).inputStream() }
                        shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(file))
                    }
                    // Back goes to the topmost window: it closes a dialog, sheet or menu before it reaches the activity.
                    "back" -> scenario.onActivity { a ->
                        val top = WindowInspector.getGlobalWindowViews().last { it.isShown }
                        // A dialog or sheet gets a BACK down and up pair, as a key press sends.
                        if (top === a.window.decorView) (a as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
                        else for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
                    }
                    "wait" -> {
                        // A missing or non-numeric MS waits 1000 ms.
                        val end = System.currentTimeMillis() + (arg.toLongOrNull() ?: 1000)
                        while (System.currentTimeMillis() < end) {
                            // Each turn advances the looper's clock 100 ms but sleeps only 50 ms,
                            // so the app's timers run about twice as fast as wall time. wait:1000
                            // advances them roughly 2 s.
                            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
                            Thread.sleep(50)
                        }
                    }
                    "intent" -> scenario.onActivity { a -> getInstrumentation().callActivityOnNewIntent(a, intent(arg, main)) }
                    "browser" -> scenario.onActivity { a ->
                        val page = shadowOf(a.application).nextStartedActivity?.data ?: error("no browser page was opened")
                        // redirect_uri and state come from the page the app opened, so the
                        // redirect passes the app's state check.
                        val back = Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon()
                            .appendQueryParameter("code", arg).appendQueryParameter("state", page.getQueryParameter("state")).build()
                        getInstrumentation().callActivityOnNewIntent(a, Intent(Intent.ACTION_VIEW, back))
                    }
                    "say" -> com.torsario.parsai.voice.hear(arg)
                    // As a user reopening the app: the activity ends; the application, its preferences and databases stay.
                    "restart" -> {
                        // ActivityScenario knows its activity by the intent it started, which a new intent replaced.
                        scenario.onActivity { it.intent = launched }
                        scenario.close()
                        // The relaunch uses a plain launcher intent, not start.intent.
                        launched = intent("", main)
                        scenario = ActivityScenario.launch(launched)
                    }
                    "biometric" -> when (arg) {
                        "ok" -> ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
                        "fail" -> ShadowBiometricPrompt.authenticateCurrentSessionWithError(
                            BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts. Try again later.")
                        else -> error("biometric:ok or biometric:fail, not $step")
                    }
                    "shortcut" -> scenario.onActivity { a ->
                        val manager = a.getSystemService(ShortcutManager::class.java)!!
                        val all = manager.dynamicShortcuts + manager.pinnedShortcuts
                        // Substring match on the short or long label. The first match wins,
                        // dynamic shortcuts before pinned ones.
                        val shortcut = all.firstOrNull { arg in "${it.shortLabel}" || arg in "${it.longLabel}" }
                            ?: error("no shortcut labelled $arg among ${all.map { it.shortLabel }}")
                        getInstrumentation().callActivityOnNewIntent(a, shortcut.intent)
                    }
                    else -> error("unknown step: $step")
                }
                // A shot is taken after every step and named after it.
                shot(step)
            }
        }
    }

    private fun intent(spec: String, main: Class<out Activity>): Intent {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val intent = Intent(context, main)
        // An empty spec gives the intent the home screen's launcher would send.
        if (spec.isEmpty()) return intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // The first word is a deep link (it contains ://) or an action. The words after it are
        // key=value extras.
        val parts = spec.split(Regex("\\s+"))
        if ("://" in parts[0]) return intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(parts[0]))
        intent.action = parts[0]
        for (extra in parts.drop(1)) {
            // An extra without "=" gets the empty string as its value.
            val (k, v) = extra.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // Only an exact true or false becomes a boolean. Anything else stays a String, so
            // patient_id=42 is the String "42".
            if (v == "true" || v == "false") intent.putExtra(k, v.toBoolean()) else intent.putExtra(k, v)
        }
        return intent
    }

    /** The file picker's side of file:PATH: this machine's files by path, with the name, size and type a picker's provider gives
     *  (the content itself is registered with the resolver: Robolectric's file descriptors can't be closed on this JDK). */
    class Files : ContentProvider() {
        override fun onCreate() = true
        /**
         * The type is guessed from the file name, and is null for an unknown extension.
         */
        override fun getType(uri: Uri): String? = java.net.URLConnection.guessContentTypeFromName(uri.lastPathSegment)
        /**
         * The cursor has one row with the file's name and its size in bytes.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(uri.lastPathSegment, File(uri.path!!).length())) }
        /**
         * Read-only: insert, delete and update change nothing.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    companion object {
        const val FILES = "com.torsario.parsai.start.files"
        const val APP = "com.torsario.parsai.ParsAIApplication"
        const val MAIN = "com.torsario.parsai.MainActivity"
        /**
         * initialize=false checks that the class exists without running its static initialisers.
         */
        fun present(name: String) = runCatching { Class.forName(name, false, Start::class.java.classLoader) }.isSuccess
    }
}
