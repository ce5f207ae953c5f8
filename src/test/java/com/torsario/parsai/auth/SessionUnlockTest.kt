/*
 * Launches MainActivity twice in one test. The first launch signs in by delivering the OAuth
 * callback as a new intent. With the session now stored, the second launch must show the
 * welcome-back screen and reach the "EMR" screen after a successful fingerprint prompt. The
 * callback's state comes from the activity's own AuthViewModel, so it passes the state check.
 */
package com.torsario.parsai.auth

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.MainActivity
import com.torsario.parsai.stubs.StubServers
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBiometricPrompt

/** The app reopened with a stored session: MainActivity's sign-in screen unlocks it with the fingerprint. */
@RunWith(RobolectricTestRunner::class)
class SessionUnlockTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aReopenedAppUnlocksWithTheFingerprint() {
        StubServers.start()
        AndroidKeyStoreStandIn.install()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity {
                val launched = it.intent
                // The state is read from the AuthViewModel in the activity's view model store, and
                // the callback below must carry this same value.
                val state = ViewModelProvider(it)[AuthViewModel::class.java].getLoginIntent().data!!.getQueryParameter("state")
                // Delivers the deep link the way the system would with a new intent; the code
                // signs in as dana with the nurse role.
                getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://oauth/callback?code=dana:nurse&state=$state")))
                it.intent = launched // ActivityScenario knows its activity by the intent it started
            }
            compose.waitUntil(10_000) { compose.onAllNodesWithText("EMR").fetchSemanticsNodes().isNotEmpty() }
        }
        // The session stored by the first launch is still there, so this launch asks for an unlock
        // instead of a sign-in.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("Welcome back, Dana").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Unlock").performClick()
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("EMR").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
