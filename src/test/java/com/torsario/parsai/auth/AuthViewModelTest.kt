package com.torsario.parsai.auth

import android.app.Application
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.torsario.parsai.stubs.StubServers
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBiometricPrompt

/** Sign-in, registration, session and roles through AuthViewModel, against the identity stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthViewModelTest {
    /**
     * The rule sets no content; the biometric test attaches its own activity and sets that
     * activity's content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var repository: AuthRepository
    private lateinit var viewModel: AuthViewModel

    @Before
    fun setUp() {
        StubServers.start()
        // Installed before the repository is created, so any key store lookup from here on finds
        // the provider.
        AndroidKeyStoreStandIn.install()
        val context = ApplicationProvider.getApplicationContext<Application>()
        repository = AuthRepository(context, KeycloakAuthClient(context, OkHttpClient()))
        viewModel = AuthViewModel(repository)
        // Tests begin only once the start-up check has settled on Unauthenticated, so they always
        // start signed out.
        await { viewModel.authState.value is Unauthenticated }
    }

    /**
     * idle() runs only the main-looper tasks already due, without moving the clock, so delayed
     * work waits for an explicit idleFor. The timeout message names the current state, which shows
     * where a flow stopped.
     */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; state ${viewModel.authState.value}" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The intent defaults to a fresh login intent. A test that has already built a login or
     * registration intent passes it in, so the callback carries that intent's state.
     */
    private fun signIn(code: String, intent: android.content.Intent = viewModel.getLoginIntent()) {
        // The state is read back from the intent URI's query, and the error argument is null, as
        // in a successful provider callback.
        viewModel.handleOAuthCallback(code, intent.data!!.getQueryParameter("state"), null)
        await { viewModel.authState.value is Authenticated }
    }

    @Test
    fun signInWithPkceKeepsTheTokensEncrypted() {
        val intent = viewModel.getLoginIntent()
        assertEquals("/realms/torsario/protocol/openid-connect/auth", intent.data!!.path)
        // The login URL must ask for a PKCE challenge hashed with SHA-256, the "S256" method.
        assertEquals("S256", intent.data!!.getQueryParameter("code_challenge_method"))
        signIn("alice:provider", intent)
        assertEquals("alice", viewModel.getCurrentUser()!!.username)
        // The token is found through getEncryptedPrefs, so it is stored in the encrypted
        // preferences and not in plain ones.
        assertNotNull(repository.getEncryptedPrefs().getString("access_token", null))
        assertTrue(repository.getEncryptedPrefs().getString("audit_log", null)!!.contains("LOGIN_SUCCESS"))
    }

    @Test
    fun aWrongStateOrAnErrorIsRefused() {
        viewModel.getLoginIntent()
        // Any state other than the one in the last login intent is refused with the INVALID_STATE
        // code.
        viewModel.handleOAuthCallback("alice", "forged-state", null)
        await { viewModel.authState.value is AuthError }
        val error = viewModel.authState.value as AuthError
        assertEquals("Invalid state parameter - possible security issue", error.message)
        assertEquals("INVALID_STATE", error.code)

        // Without clearing, the next await would pass at once on the old error, and the message
        // check would then see the wrong text.
        viewModel.clearError()
        // An error from the provider, with no code and no state, is reported with the provider's
        // error text appended.
        viewModel.handleOAuthCallback(null, null, "access_denied")
        await { viewModel.authState.value is AuthError }
        assertEquals("Authentication failed: access_denied", (viewModel.authState.value as AuthError).message)
    }

    @Test
    fun registrationSignsTheNewAccountIn() {
        val intent = viewModel.getRegistrationIntent()
        assertEquals("/realms/torsario/protocol/openid-connect/registrations", intent.data!!.path)
        signIn("bob:nurse", intent)
        // The "nurse" part of the code leads to the NURSING primary role.
        assertEquals(UserRole.NURSING, viewModel.getPrimaryRole())
    }

    @Test
    fun featuresFollowTheRoles() {
        signIn("carol:patient")
        assertFalse(viewModel.hasFeatureAccess(FeatureAccess.EMR_READ_ONLY))
        assertFalse(viewModel.canUseScribe())
        assertTrue(viewModel.hasFeatureAccess(FeatureAccess.TELEMEDICINE_JOIN))

        signIn("dave:doctor")
        assertTrue(viewModel.canWriteEMR())
        assertTrue(viewModel.hasFeatureAccess(FeatureAccess.SCRIBE))
        assertFalse(viewModel.hasRole(UserRole.ADMIN))
    }

    @Test
    fun storedSessionUnlocksBiometricallyRefreshesAndSignsOut() {
        signIn("erin:provider")
        val firstToken = repository.getEncryptedPrefs().getString("access_token", null)

        // A second view model on the same repository stands for a reopened app: it finds the
        // stored session and asks for a fingerprint instead of a new sign-in.
        val restarted = AuthViewModel(repository)
        await { restarted.authState.value is RequiresBiometric }
        // Unlocked on the sign-in screen a reopened app shows; a failed fingerprint leaves it locked.
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent { LoginScreen({}, {}, restarted) }
        compose.onNodeWithText("Unlock").performClick()
        // A lockout error must not unlock; the welcome text that is still on screen shows the
        // locked screen stayed.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT, "Too many attempts")
        compose.onNodeWithText("Welcome back, Erin").assertExists()
        compose.onNodeWithText("Unlock").performClick()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Reassigned so that await's timeout message reports the restarted view model's state
        // instead of the first one's.
        viewModel = restarted
        await { restarted.authState.value is Authenticated }
        assertEquals("erin", restarted.getCurrentUser()!!.username)

        restarted.refreshToken()
        // The refresh succeeds only if the state stays Authenticated and the stored access token
        // differs from the one saved at sign-in.
        await { restarted.authState.value is Authenticated && repository.getEncryptedPrefs().getString("access_token", null) != firstToken }

        restarted.logout()
        await { restarted.authState.value is Unauthenticated }
        // Logging out removes the refresh token from the encrypted preferences, so the session
        // cannot be brought back.
        assertEquals(null, repository.getEncryptedPrefs().getString("refresh_token", null))
    }

    @Test
    fun signingOutKeepsTheAuditTrail() {
        signIn("gus:provider")
        viewModel.logout()
        await { viewModel.authState.value is Unauthenticated }
        val trail = repository.getEncryptedPrefs().getString("audit_log", null)!!
        // The trail is passed as the failure message, so a failing run prints what was recorded.
        assertTrue(trail, trail.contains("LOGIN_SUCCESS") && trail.contains("LOGOUT"))
    }

    @Test
    fun theTokenIsRefreshedOnTheFourMinuteSchedule() {
        signIn("fay:provider")
        val firstToken = repository.getEncryptedPrefs().getString("access_token", null)
        // The stand-in's tokens live five minutes, so the first four-minute check refreshes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(4))
        await { repository.getEncryptedPrefs().getString("access_token", null) != firstToken }
        assertTrue(viewModel.authState.value is Authenticated)
    }
}
