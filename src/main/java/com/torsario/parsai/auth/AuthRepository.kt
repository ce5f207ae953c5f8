/*
 * Keeps the signed-in state in one encrypted preferences file and derives tokens, user and session
 * from it. handleOAuthCallback checks the callback state against the PKCE parameters held by
 * keycloakService, exchanges the code, parses the ID token and stores the user, session and
 * tokens. getAccessToken serves the stored token until near expiry and otherwise goes through
 * refreshToken, which rewrites the token keys. logout clears everything except audit_log, which
 * recordAuditEvent extends by one serialized event per call. sessionFlow mirrors the latest
 * session in memory.
 */
package com.torsario.parsai.auth

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.net.Uri
import android.os.Build
import android.os.CancellationSignal
import android.provider.Settings
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.security.crypto.MasterKey
import com.google.gson.Gson
import java.util.Date
import java.util.UUID
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Authentication Repository
 *
 * Manages authentication state, token refresh, and auth audit logging.
 */
class AuthRepository @Inject constructor(
    private val context: Context,
    private val keycloakService: KeycloakAuthClient
) {
    /**
     * In-memory copy of the session: set by getSession and handleOAuthCallback, cleared by logout,
     * and copied with a new biometric flag by setBiometricEnabled.
     */
    private val sessionFlow = MutableStateFlow<Session2?>(null)

    private val gson: Gson = Gson()

    /**
     * Lazy, so the master key and file are first opened on first use rather than at construction;
     * every read and write in this class goes through this one instance.
     */
    private val encryptedPrefs by lazy {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()

        // AES256_SIV encrypts key names deterministically, so a lookup by name such as
        // access_token still finds its entry; values are encrypted with AES256_GCM.
        EncryptedSharedPreferences.create(
            context,
            "parsai_auth_encrypted",
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Get valid access token
     */
    suspend fun getAccessToken(): String? {
        // Without a stored access token this returns null at once and never tries a refresh, even
        // if a refresh token exists.
        val token = encryptedPrefs.getString("access_token", null) ?: return null
        // A missing expiry reads as 0, which fails the check below and forces a refresh.
        val expiresAt = encryptedPrefs.getLong("token_expires_at", 0)

        // Keeps a five-minute margin (300,000 ms): a token expiring 10 minutes from now is
        // returned, and one expiring in 4 minutes is refreshed.
        if (System.currentTimeMillis() < expiresAt - 5 * 60 * 1000) {
            // last_activity is stamped only when the cached token is served, not after a refresh.
            encryptedPrefs.edit()
                .putLong("last_activity", System.currentTimeMillis())
                .apply()
            return token
        }

        // A failed refresh gives null; a successful one gives the new access token, which
        // refreshToken has already stored.
        return refreshToken()
            .getOrNull()
            ?.accessToken
        // Refresh failed - user needs to re-authenticate
    }

    /**
     * Get user info from stored session
     */
    fun getUser(): AuthUserInfo? {
        val userJson = encryptedPrefs.getString("user_json", null) ?: return null
        return try {
            // The !! turns a null parse result into an exception, which the catch below maps to
            // null like any other parse failure.
            gson.fromJson(userJson, AuthUserInfo::class.java)!!
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Get current session
     */
    fun getSession(): Session2? {
        val sessionJson = encryptedPrefs.getString("session_json", null) ?: return null
        return try {
            // Each successful read also publishes the parsed session to sessionFlow.
            gson.fromJson(sessionJson, Session2::class.java).also {
                sessionFlow.value = it
            }
        } catch (e: Exception) {
            android.util.Log.e("AuthRepository", "Failed to load session", e)
            null
        }
    }

    /**
     * Log audit event
     */
    fun recordAuditEvent(
        action: AuditAction,
        details: String,
        extra: Map<String, String> = emptyMap()
    ) {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

        val event = AuditEvent(
            id = UUID.randomUUID().toString(),
            timestamp = Date(),
            action = action,
            deviceId = deviceId,
            outcome = when (action) {
                // Outcome depends only on the action, not on the details, so TOKEN_REFRESH is
                // logged as SUCCESS whether or not the refresh worked; any action not listed also
                // falls to SUCCESS.
                AuditAction.LOGIN_SUCCESS,
                AuditAction.LOGOUT,
                AuditAction.TOKEN_REFRESH,
                AuditAction.BIOMETRIC_ENABLED,
                AuditAction.BIOMETRIC_DISABLED,
                AuditAction.BIOMETRIC_SUCCESS,
                AuditAction.REGISTRATION_COMPLETED -> AuditOutcome.SUCCESS
                AuditAction.LOGIN_FAILURE,
                AuditAction.BIOMETRIC_FAILURE -> AuditOutcome.FAILURE
                AuditAction.PERMISSION_DENIED -> AuditOutcome.DENIED
                else -> AuditOutcome.SUCCESS
            },
            details = mapOf("message" to details) + extra
        )
        // Appended to the audit trail kept in the encrypted preferences
        val trail = encryptedPrefs.getString("audit_log", null)
            ?.let { gson.fromJson(it, Array<AuditEvent>::class.java).toList() } ?: emptyList()
        // trail + event puts the new event last, and the whole array is serialized again on every
        // call.
        encryptedPrefs.edit().putString("audit_log", gson.toJson(trail + event)).apply()
    }

    /**
     * Handle OAuth callback
     */
    suspend fun handleOAuthCallback(
        error: String?,
        state: String?,
        code: String?
    ): AuthResult = withContext(Dispatchers.IO) {
        // A provider error is handled before any state check, so it is logged and audited without
        // state validation.
        if (error != null) {
            android.util.Log.e("AuthRepository", "OAuth error: $error")
            recordAuditEvent(AuditAction.LOGIN_FAILURE, "OAuth error: $error")
            return@withContext AuthError2("Authentication failed: $error", error)
        }

        val expectedState = keycloakService.getPkceParams()?.state
        // Both a missing expected state and a mismatch are rejected; an absent incoming state also
        // counts as a mismatch.
        if (expectedState == null || state != expectedState) {
            if (expectedState == null) {
                android.util.Log.e("KeycloakService", "No PKCE state available for validation")
            } else {
                android.util.Log.e("KeycloakService", "State mismatch - possible CSRF attack")
            }
            recordAuditEvent(AuditAction.LOGIN_FAILURE, "State mismatch")
            return@withContext AuthError2(
                "Invalid state parameter - possible security issue",
                "INVALID_STATE"
            )
        }
        // Checked only after the state passes; this path records no audit event.
        if (code == null) {
            return@withContext AuthError2("No authorization code received", "NO_CODE")
        }

        val tokenResult = keycloakService.exchangeCodeForTokens(code).map { it.toAuthTokens() }
        if (tokenResult.isFailure) {
            val exception = tokenResult.exceptionOrNull()
            recordAuditEvent(
                AuditAction.LOGIN_FAILURE,
                exception?.message ?: "Token exchange failed"
            )
            return@withContext AuthError2(
                exception?.message ?: "Failed to exchange code for tokens",
                "TOKEN_EXCHANGE_FAILED"
            )
        }

        // Cannot throw here, because the failure case returned above.
        val tokens = tokenResult.getOrThrow()

        // Extract user info from ID token
        try {
            // Nothing is stored before parsing, so a parse exception leaves earlier stored data
            // untouched and yields ID_TOKEN_ERROR.
            val user = keycloakService.parseIdToken(tokens.idToken)
            val now = Date()
            // Both timestamps share the same now; a null device ID or model becomes an empty
            // string; the biometric flag is carried over from preferences.
            val session = Session2(
                UUID.randomUUID().toString(), user, tokens,
                Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
                Build.MODEL ?: "", now, now, encryptedPrefs.getBoolean("biometric_enabled", false)
            )
            // Store user info and tokens in encrypted preferences
            encryptedPrefs.edit()
                .putString("user_json", gson.toJson(user))
                .putString("session_json", gson.toJson(session))
                .putString("access_token", tokens.accessToken)
                .putString("refresh_token", tokens.refreshToken)
                .putLong("token_expires_at", tokens.expiresAt.time)
                .putLong("refresh_expires_at", tokens.refreshExpiresAt.time)
                .apply()
            // apply updates the in-memory preferences immediately, so the stored values are
            // already readable when the flow changes.
            sessionFlow.value = session
            recordAuditEvent(AuditAction.LOGIN_SUCCESS, "Login successful")
            AuthSuccess(session)
        } catch (e: Exception) {
            android.util.Log.e("AuthRepository", "Failed to parse ID token", e)
            recordAuditEvent(AuditAction.LOGIN_FAILURE, "ID token parse failed")
            AuthError2("Failed to parse user identity", "ID_TOKEN_ERROR")
        }
    }

    /**
     * Refresh access token
     */
    suspend fun refreshToken(): Result<AuthTokens> = withContext(Dispatchers.IO) {
        val refreshToken = encryptedPrefs.getString("refresh_token", null)
        // No refresh token means failure without a network call.
        if (refreshToken == null) {
            return@withContext Result.failure(AuthException("No refresh token available"))
        }

        val result = keycloakService.refreshToken(refreshToken).map { it.toAuthTokens() }

        // fold is used only for side effects; the original result is returned unchanged at the
        // end. On failure the stored tokens are left as they were.
        result.fold(
            onSuccess = { tokens ->
                // Update secure storage with new tokens
                encryptedPrefs.edit()
                    .putString("access_token", tokens.accessToken)
                    .putString("refresh_token", tokens.refreshToken)
                    .putLong("token_expires_at", tokens.expiresAt.time)
                    .putLong("refresh_expires_at", tokens.refreshExpiresAt.time)
                    .apply()

                recordAuditEvent(AuditAction.TOKEN_REFRESH, "Token refreshed")
            },
            onFailure = { error ->
                android.util.Log.e("AuthRepository", "Token refresh failed", error)
                getUser()
                recordAuditEvent(AuditAction.TOKEN_REFRESH, "Refresh failed: ${error.message}")
            }
        )

        result
    }

    /**
     * Logout
     */
    suspend fun logout(): Result<Unit> = withContext(Dispatchers.IO) {
        val user = getUser()

        // Revoke token at Keycloak
        val refreshToken = encryptedPrefs.getString("refresh_token", null)
        if (refreshToken != null) {
            try {
                // Only thrown exceptions are caught here; a revocation failure never stops the
                // local logout.
                keycloakService.revokeToken(refreshToken)
            } catch (e: Exception) {
                android.util.Log.w("AuthRepository", "Token revocation failed (continuing logout)", e)
            }
        }

        // Clear all stored auth data; the audit trail is kept
        val auditLog = encryptedPrefs.getString("audit_log", null)
        // The editor applies clear() before the puts, so audit_log is written back after
        // everything is cleared; if there was no trail, putting null just leaves the key absent.
        encryptedPrefs.edit().clear().putString("audit_log", auditLog).apply()

        sessionFlow.value = null

        // Recorded after the clear, so this event is appended to the preserved trail.
        recordAuditEvent(AuditAction.LOGOUT, "Logout successful")

        // Always reports success once local data is cleared.
        Result.success(Unit)
    }

    /**
     * Enable/disable biometric
     */
    fun setBiometricEnabled(enabled: Boolean) {
        // The persisted flag is read when handleOAuthCallback builds the next session.
        encryptedPrefs.edit()
            .putBoolean("biometric_enabled", enabled)
            .apply()

        getUser()
        recordAuditEvent(
            if (enabled) AuditAction.BIOMETRIC_ENABLED else AuditAction.BIOMETRIC_DISABLED,
            "Biometric ${if (enabled) "enabled" else "disabled"}"
        )

        // Only an existing in-memory session is updated; the stored session_json keeps its old
        // flag.
        sessionFlow.value?.let {
            sessionFlow.value = it.copy(biometricEnabled = enabled)
        }
    }

    /**
     * The encrypted preferences holding tokens, session and flags.
     */
    @JvmName("encryptedPreferences")
    fun getEncryptedPrefs(): SharedPreferences = encryptedPrefs

    /**
     * Browser intent for the sign-in page of a new PKCE flow.
     */
    fun getAuthorizationIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(keycloakService.buildAuthorizationUrl()))

    /**
     * Browser intents for the registration and logout URLs built by keycloakService.
     */
    fun getRegistrationIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(keycloakService.buildRegistrationUrl()))

    fun getLogoutIntent(): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(keycloakService.buildLogoutUrl()))

    /**
     * Biometric check for unlocking a stored session; onError gets the prompt's message.
     */
    fun authenticateWithBiometric(
        activity: FragmentActivity,
        onSuccess: () -> Unit,
        onError: (String) -> Unit
    ) {
        // Using the main executor makes the button and the result callbacks run on the main
        // thread.
        val executor = activity.mainExecutor
        val prompt = BiometricPrompt.Builder(activity)
            .setTitle("Unlock ParsAI")
            .setSubtitle("Confirm your identity to continue")
            .setNegativeButton("Cancel", executor) { _, _ -> onError("Cancelled") }
            .build()
        // The CancellationSignal is not kept, so callers cannot cancel the prompt. A single
        // rejected attempt calls neither callback, because onAuthenticationFailed is not
        // overridden.
        prompt.authenticate(CancellationSignal(), executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) = onSuccess()

            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = onError(errString.toString())
        })
    }

    /**
     * False when the service is missing or when strong biometrics cannot be used.
     */
    fun isBiometricAvailable(activity: FragmentActivity): Boolean =
        activity.getSystemService(BiometricManager::class.java)
            ?.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS

    /** Client roles of the app are the user's permissions. */
    fun hasPermission(user: AuthUserInfo, permission: String): Boolean = permission in user.permissions

    /**
     * Each raw role string is mapped with UserRole.fromKeycloak before it is compared.
     */
    fun hasRole(user: AuthUserInfo, role: UserRole): Boolean = user.roles.any { UserRole.fromKeycloak(it) == role }

    /** The user's role with the highest priority; GUEST when no role is known. */
    fun getPrimaryRole(user: AuthUserInfo): UserRole =
        user.roles.map { UserRole.fromKeycloak(it) }.maxByOrNull { it.priority } ?: UserRole.GUEST

    companion object
}
