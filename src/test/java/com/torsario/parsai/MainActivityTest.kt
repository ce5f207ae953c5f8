/*
 * Drives MainActivity under Robolectric through ActivityScenario and an empty Compose rule. It
 * checks what the shell shows signed out and for each signed-in role, where deep links and custom
 * actions land, and how notification actions behave. It also checks the order of recently selected
 * patients. Before each test the stub servers start and AndroidKeyStoreStandIn is installed, and
 * signIn relies on both. New intents reach the running activity through the instrumentation's
 * onNewIntent, and each delivery then waits for Compose to go idle before anything is asserted.
 */
package com.torsario.parsai

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.app.NotificationCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.torsario.parsai.auth.AuthViewModel
import com.torsario.parsai.common.Gender
import com.torsario.parsai.medical.Patient2
import com.torsario.parsai.medical.PatientStateHolder
import com.torsario.parsai.notification.NotificationActionReceiver
import com.torsario.parsai.notification.NotificationHelper
import com.torsario.parsai.stubs.StubServers
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app shell: the start, deep links and actions, sign-in gating of the tabs, notifications, recent patients. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * This is a getter, so each use looks the service up again, and the non-null assertion makes a
     * missing service fail at once.
     */
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    @Before
    fun servers() {
        StubServers.start()
        com.torsario.parsai.auth.AndroidKeyStoreStandIn.install()
    }

    // A tab of the bottom bar is a selectable node with its label.
    private fun tab(label: String) = compose.onAllNodes(hasText(label) and isSelectable())
    private fun tabShown(label: String) = tab(label).fetchSemanticsNodes().isNotEmpty()

    private fun deliver(scenario: ActivityScenario<MainActivity>, intent: Intent) {
        // The intent reaches the live activity as a new intent, not a relaunch. waitForIdle lets
        // recomposition settle so the caller's assertions see the result.
        scenario.onActivity { getInstrumentation().callActivityOnNewIntent(it, intent) }
        compose.waitForIdle()
    }

    private fun signIn(scenario: ActivityScenario<MainActivity>, code: String) {
        var page: Uri? = null
        // The ViewModel comes from the activity's own provider, so the state read from its login
        // page is the one that instance issued.
        scenario.onActivity { page = ViewModelProvider(it)[AuthViewModel::class.java].getLoginIntent().data }
        val state = page!!.getQueryParameter("state")
        // The code is passed through as given, for example alice:provider or sam:student, and the
        // state is copied back unchanged.
        deliver(scenario, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://oauth/callback?code=$code&state=$state")))
        // Sign-in counts as done once the EMR tab appears, with a wait of up to 10 seconds. The
        // signed-out shell never shows that tab.
        compose.waitUntil(10_000) { tabShown("EMR") }
    }

    @Test
    fun startShowsTheMainScreenAndCreatesTheChannels() {
        ActivityScenario.launch(MainActivity::class.java).let {
            // The AI tab is selected at launch, and onFirst takes the first node that matches the
            // label.
            tab("AI").onFirst().assertIsSelected()
            // Signed out, only the ungated tab is offered.
            assertTrue(!tabShown("EMR") && !tabShown("PMail"))
            // The reminder channel must already exist right after launch, before any notification
            // has been posted.
            assertTrue(notifications.notificationChannels.any { it.id == "channel_reminders" })
        }
    }

    @Test
    fun signedInRoleOpensItsTabsAndDeepLinksLandOnTheirScreens() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            signIn(scenario, "alice:provider")
            assertTrue(tabShown("SCRIBE") && tabShown("PMail") && tabShown("Telemed"))
            // A mail deep link moves the selection to PMail. The message id 7 itself is not
            // checked here.
            deliver(scenario, Intent(Intent.ACTION_VIEW, Uri.parse("com.torsario.parsai://app/mail/7")))
            tab("PMail").onFirst().assertIsSelected()
            // The custom OPEN_PATIENT action with a patient_id extra switches the selection to
            // EMR.
            deliver(scenario, Intent("com.torsario.parsai.OPEN_PATIENT").putExtra("patient_id", "42"))
            tab("EMR").onFirst().assertIsSelected()
            // The same action again, after leaving its tab, lands again.
            tab("PMail").onFirst().performClick()
            deliver(scenario, Intent("com.torsario.parsai.OPEN_PATIENT").putExtra("patient_id", "42"))
            tab("EMR").onFirst().assertIsSelected()
        }
    }

    @Test
    fun aScreenFromTheMenuNamesTheTopBarAndSelectsNoTab() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            signIn(scenario, "alice:provider")
            compose.onNodeWithContentDescription("Menu").performClick()
            // Once the menu has closed, the matching text can only be the top bar's title, and not
            // even AI stays selected.
            compose.onNodeWithText("Care Team Chat").performClick()
            // The menu is closed: the name is the top bar's.
            compose.onNodeWithText("Care Team Chat").assertExists()
            tab("AI").onFirst().assertIsNotSelected()
        }
    }

    @Test
    fun signingOutFromAMenuScreenLeavesIt() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            signIn(scenario, "alice:provider")
            compose.onNodeWithContentDescription("Menu").performClick()
            compose.onNodeWithText("Care Team Chat").performClick()
            compose.onNodeWithContentDescription("Menu").performClick()
            compose.onNodeWithText("Sign Out").performClick()
            // Sign-out is awaited by the EMR tab vanishing. The shell then falls back to AI, and
            // the menu screen's title is gone.
            compose.waitUntil(10_000) { !tabShown("EMR") }
            tab("AI").onFirst().assertIsSelected()
            compose.onNodeWithText("Care Team Chat").assertDoesNotExist()
        }
    }

    @Test
    fun aStudentRoleGetsTheChartButNotMailOrTelemedicine() {
        ActivityScenario.launch(MainActivity::class.java).let { scenario ->
            signIn(scenario, "sam:student")
            // signIn already waited for EMR, so a student gets the chart tab but neither the mail
            // tab nor telemedicine.
            assertTrue(!tabShown("PMail") && !tabShown("Telemed"))
        }
    }

    @Test
    fun theNewChatActionDismissesItsNotification() {
        // A notification tagged new_chat with id 0 is posted before launch, and launching with
        // ACTION_NEW_CHAT must remove every notification with that tag.
        notifications.notify("new_chat", 0, NotificationCompat.Builder(app, "channel_reminders").setSmallIcon(R.drawable.ic_notification).build())
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).setAction("com.torsario.parsai.ACTION_NEW_CHAT")).let {
            assertTrue(notifications.activeNotifications.none { it.tag == "new_chat" })
        }
    }

    @Test
    fun snoozeTakesTheReminderDownAndShowsItAgainLater() {
        ActivityScenario.launch(MainActivity::class.java).let {
            // The notification permission is granted after launch but before the reminder is
            // shown, so the post is not refused.
            shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
            val helper = (app as ParsAIApplication).notificationHelper
            helper.showReminderNotification("Rounds", "Ward 3", "rounds")
            // The reminder's id is derived from its key: the hash code of "rounds" plus 3000.
            // single fails if the reminder is missing or posted twice.
            val shown = notifications.activeNotifications.single { it.id == "rounds".hashCode() + 3000 }
            val snooze = Intent(app, NotificationActionReceiver::class.java).setAction(NotificationActionReceiver.ACTION_DISMISS)
                .putExtra(NotificationActionReceiver.EXTRA_NOTIFICATION_ID, shown.id).putExtra("snooze", true)
            // Dismissing with snooze true must both take the notification down and schedule an
            // alarm.
            NotificationActionReceiver().onReceive(app, snooze)
            assertTrue(notifications.activeNotifications.none { it.id == shown.id })
            val alarm = shadowOf(app.getSystemService(android.app.AlarmManager::class.java)!!).nextScheduledAlarm
            assertNotNull(alarm)
            // The alarm's PendingIntent carries the repost intent. Handing it to a new receiver
            // plays the alarm firing, and the reminder returns under the same id.
            val repost = shadowOf(alarm!!.operation).savedIntent
            NotificationActionReceiver().onReceive(app, repost)
            assertTrue(notifications.activeNotifications.any { it.id == shown.id })
        }
    }

    @Test
    fun recentPatientsKeepTheTenLatestWithTheReselectedFirst() {
        // The holder is used directly, with no activity launched.
        val holder = PatientStateHolder()
        val patients = (1..11).map { n ->
            Patient2("p$n", "MRN$n", "Pat", "Number$n", LocalDate.of(1980, 1, 1), Gender.values().first(), null, null,
                emptyList<Any>(), emptyList<Any>(), emptyList<Any>(), null, 0x4000 or 0x8000 or 0x20000 or 0x40000 or 0x80000)
        }
        patients.forEach(holder::selectPatient)
        // Reselecting p6 (index 5) moves it to the front instead of adding it a second time.
        holder.selectPatient(patients[5])
        @Suppress("UNCHECKED_CAST")
        val ids = (holder.patientSummariesFlow.value as List<com.torsario.parsai.medical.PatientSummary>).map { it.id }
        // Trace: after p1 to p11 the list runs p11 down to p2, because p1 falls past the limit of
        // ten. Reselecting p6 lifts it to the front, leaving p11 to p7 and then p5 to p2.
        assertEquals(listOf("p6", "p11", "p10", "p9", "p8", "p7", "p5", "p4", "p3", "p2"), ids)
    }
}
