/*
 * Launches MainActivity with a /scribe/ deep link before sign-in, then finishes sign-in with an
 * OAuth callback that echoes the login intent's state. It then checks three ways of reaching the
 * scribe: the pending link once the role allows it, a click on its tab, and a START_SCRIBE intent.
 * tab() returns every selectable node with a label and clicks the first. selected() reports
 * whether any such node is also selected.
 */
package com.torsario.parsai.scribe

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.MainActivity
import com.torsario.parsai.auth.AndroidKeyStoreStandIn
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.stubs.StubServers
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The scribe is reached from the /scribe/ deep link, its tab and the START_SCRIBE action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h2400dp")
class ScribeEntryTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun servers() {
        StubServers.start()
        AndroidKeyStoreStandIn.install()
    }

    private fun tab(label: String) = compose.onAllNodes(hasText(label) and isSelectable())
    private fun selected(label: String) = compose.onAllNodes(hasText(label) and isSelectable() and isSelected()).fetchSemanticsNodes().isNotEmpty()

    private fun deliver(scenario: ActivityScenario<MainActivity>, intent: Intent) =
        scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, intent) }

    @Test
    fun theScribeDeepLinkTabAndActionOpenTheScribe() {
        // Opened by a /scribe/ link before sign-in, the app shows the scribe once the role allows it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://app/scribe/new"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).let { scenario ->
            var state: String? = null
            scenario.onActivity { state = ViewModelProvider(it)[AuthViewModel::class.java].getLoginIntent().data!!.getQueryParameter("state") }
            deliver(scenario, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://oauth/callback?code=alice:provider&state=$state")))
            // The link delivered before sign-in must still land on SCRIBE once sign-in completes.
            compose.waitUntil(10_000) { selected("SCRIBE") }

            tab("EMR").onFirst().performClick()
            tab("SCRIBE").onFirst().performClick()
            compose.waitUntil(10_000) { selected("SCRIBE") }
            // Leaves the scribe first, so the action below has to switch tabs again.
            tab("EMR").onFirst().performClick()
            // The action arrives as a new intent, with no URI.
            deliver(scenario, Intent("com.torsario.parsai.START_SCRIBE"))
            // Besides the selected tab, the scribe must show its Start Recording control.
            compose.waitUntil(10_000) { selected("SCRIBE") && compose.onAllNodes(hasContentDescription("Start Recording")).fetchSemanticsNodes().isNotEmpty() }
            // Clears the activity's view models at the end of the test.
            scenario.onActivity { it.viewModelStore.clear() }
        }
    }
}
