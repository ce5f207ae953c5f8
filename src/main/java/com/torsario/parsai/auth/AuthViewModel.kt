/*
 * Drives the sign-in lifecycle for the UI by moving a single AuthState flow through loading,
 * biometric re-entry, browser-based login or registration, refresh and sign-out, with
 * AuthRepository doing the actual token, storage and audit work. On creation it looks up a stored
 * session and asks for biometric confirmation before treating the user as authenticated. Once
 * authenticated, a repeating coroutine checks the stored expiry and refreshes tokens ahead of
 * time, while one-shot errors and navigation go out on a separate event flow. Permission and role
 * queries all read the user from the current Authenticated state, so they answer false in every
 * other state.
 */
package com.torsario.parsai.auth

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

// =============================================================================
// AUTH VIEW MODEL
// MVVM ViewModel with secure state management
// Features: State machine, biometric integration, token refresh monitoring
// =============================================================================

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    // State flow for UI
    private val _authState = MutableStateFlow<AuthState>(Loading.instance)
    /**
     * Starts as Loading and stays there until the session lookup launched from init finishes.
     */
    val authState: StateFlow<AuthState> = _authState.asStateFlow()

    // One-time navigation events
    private val _navigationEvents = MutableSharedFlow<AuthEvent>()
    /**
     * Created with no replay or buffer, so an event emitted while nothing is collecting is dropped
     * rather than delivered later.
     */
    val navigationEvents: SharedFlow<AuthEvent> = _navigationEvents.asSharedFlow()

    // Token refresh monitor job
    private var tokenRefreshJob: Job? = null

    init {
        // Check existing session on init
        checkExistingSession()
    }

    // ==========================================================================
    // SESSION MANAGEMENT
    // ==========================================================================

    private fun checkExistingSession() {
        // Runs asynchronously, so observers briefly see Loading before the state becomes
        // RequiresBiometric or Unauthenticated.
        viewModelScope.launch {
            val session = authRepository.getSession()
            if (session != null) {
                // Valid session exists - require biometric re-auth
                _authState.value = RequiresBiometric(session)
            } else {
                _authState.value = Unauthenticated.instance
            }
        }
    }

    // ==========================================================================
    // BIOMETRIC AUTHENTICATION
    // ==========================================================================

    /**
     * Attempt biometric authentication
     */
    fun showBiometricPrompt(activity: FragmentActivity) {
        val currentState = _authState.value
        // The prompt is only shown while a stored session is waiting for confirmation; in any
        // other state the call does nothing.
        if (currentState !is RequiresBiometric) return

        authRepository.authenticateWithBiometric(
            activity = activity,
            onSuccess = {
                handleBiometricSuccess()
            },
            onError = { error ->
                handleBiometricFailure(error)
            }
        )
    }

    private fun handleBiometricSuccess() {
        val user = authRepository.getUser()

        authRepository.recordAuditEvent(
            AuditAction.BIOMETRIC_SUCCESS,
            "Biometric success",
            mapOf("user_id" to (user?.id ?: ""))
        )

        // The success audit event is written first, so it is recorded even when the state has
        // changed since the prompt opened and no transition follows.
        val currentSession = (_authState.value as? RequiresBiometric)?.session ?: return

        // The carried-over session is marked as biometric-enabled and stamped with the current
        // time; the persisted biometric flag that isBiometricEnabled reads is not touched here.
        _authState.value = Authenticated(
            currentSession.copy(
                biometricEnabled = true,
                lastActiveAt = Date()
            )
        )

        // Start token refresh monitoring
        startTokenRefreshJob()
    }

    /**
     * Failure leaves the state at RequiresBiometric, so the prompt can be shown again; the error
     * text only reaches the UI if the event flow is being collected.
     */
    private fun handleBiometricFailure(error: String) {
        val user = authRepository.getUser()

        authRepository.recordAuditEvent(
            AuditAction.BIOMETRIC_FAILURE,
            "Biometric failure",
            mapOf("user_id" to (user?.id ?: ""))
        )

        viewModelScope.launch {
            _navigationEvents.emit(AuthShowError(error))
        }
    }

    // ==========================================================================
    // AUTHENTICATION ACTIONS
    // ==========================================================================

    /**
     * Get intent for OAuth login flow
     * Opens Keycloak PKCE flow in the browser
     */
    fun getLoginIntent(): Intent {
        // The state stays Authenticating until handleOAuthCallback delivers a result, so callers
        // must route the browser redirect back into that method.
        _authState.value = Authenticating.instance

        authRepository.recordAuditEvent(
            AuditAction.LOGIN_ATTEMPT,
            "Login initiated"
        )

        return authRepository.getAuthorizationIntent()
    }

    /**
     * Get intent for OAuth registration flow
     */
    fun getRegistrationIntent(): Intent {
        _authState.value = Authenticating.instance

        authRepository.recordAuditEvent(
            AuditAction.REGISTRATION_STARTED,
            "Registration initiated"
        )

        return authRepository.getRegistrationIntent()
    }

    /**
     * Get intent for OAuth logout flow
     */
    fun getLogoutIntent(): Intent {
        // Unlike login and registration, this neither changes the state nor records an audit
        // event; local sign-out is done by logout.
        return authRepository.getLogoutIntent()
    }

    /**
     * Handle OAuth callback with authorization code
     */
    fun handleOAuthCallback(
        code: String?,
        state: String?,
        error: String?
    ) {
        viewModelScope.launch {
            val result = authRepository.handleOAuthCallback(error, state, code)

            // Each of the three repository outcomes maps to exactly one state, and only success
            // starts the refresh monitor.
            when (result) {
                is AuthSuccess -> {
                    // Start session timers
                    startTokenRefreshJob()

                    // The monitor waits a full interval before its first check, so starting it
                    // just before publishing the state does not cause an early refresh.
                    _authState.value = Authenticated(result.data)
                }

                is AuthError2 -> {
                    Log.e(TAG, "OAuth callback failed: ${result.message}")
                    _authState.value = AuthError(
                        result.message,
                        result.code
                    )
                }

                is MfaRequired2 -> {
                    _authState.value = MfaRequired
                }
            }
        }
    }

    /**
     * Logout
     */
    fun logout() {
        // Stops the expiry monitor before the repository sign-out so it schedules no further
        // refreshes for a session being torn down.
        tokenRefreshJob?.cancel()

        viewModelScope.launch {
            authRepository.logout()
            _authState.value = Unauthenticated.instance
            _navigationEvents.emit(NavigateToRegisterEvent)
        }
    }

    /**
     * Refresh tokens
     */
    fun refreshToken() {
        viewModelScope.launch {
            // While Refreshing, getCurrentUser returns null, so every permission check answers
            // false until the refresh completes.
            _authState.value = Refreshing.instance

            val result = authRepository.refreshToken()

            result.fold(
                onSuccess = {
                    val session = authRepository.getSession()
                    if (session != null) {
                        _authState.value = Authenticated(
                            session.copy(lastActiveAt = Date())
                        )
                        startTokenRefreshJob()
                    } else {
                        _authState.value = Unauthenticated.instance
                    }
                },
                onFailure = { error ->
                    Log.e(TAG, "Token refresh failed", error)
                    _authState.value = Unauthenticated.instance
                    _navigationEvents.emit(NavigateToRegisterEvent)
                }
            )
        }
    }

    // ==========================================================================
    // TOKEN REFRESH MONITORING
    // ==========================================================================

    private fun startTokenRefreshJob() {
        // Cancelling any earlier job first keeps at most one monitor loop running, even though
        // several paths call this method.
        tokenRefreshJob?.cancel()
        tokenRefreshJob = viewModelScope.launch {
            while (isActive) {
                // Sleeps before checking, so each check happens one interval after the previous
                // one, not on a fixed schedule.
                delay(TOKEN_REFRESH_INTERVAL_MS)

                val prefs = authRepository.getEncryptedPrefs()
                // A missing expiry defaults to 0, which makes timeUntilExpiry negative and forces
                // a refresh on the next check.
                val expiresAt = prefs.getLong("token_expires_at", 0)
                val timeUntilExpiry = expiresAt - System.currentTimeMillis()

                // Refresh 5 minutes before expiry
                if (timeUntilExpiry <= 300_000) {
                    val result = authRepository.refreshToken()

                    result.fold(
                        onSuccess = {
                            val currentState = _authState.value
                            if (currentState is Authenticated) {
                                // The new timestamp is applied only when the user is still
                                // Authenticated, so a refresh that finishes after logout or during
                                // biometric re-entry leaves the state unchanged.
                                _authState.value = Authenticated(
                                    currentState.session.copy(lastActiveAt = Date())
                                )
                            }
                        },
                        onFailure = { error ->
                            Log.e(TAG, "Token refresh failed", error)
                            // Sign out only once the refresh token itself has expired
                            val refreshExpiresAt = authRepository.getEncryptedPrefs()
                                .getLong("refresh_expires_at", 0)
                            if (System.currentTimeMillis() >= refreshExpiresAt) {
                                // A missing refresh expiry defaults to 0, so the current time
                                // always passes it and the user is signed out; otherwise failures
                                // before that time are retried on the next check.
                                _authState.value = Unauthenticated.instance
                                _navigationEvents.emit(NavigateToRegisterEvent)
                            }
                        }
                    )
                }
            }
        }
    }

    // ==========================================================================
    // AUTHORIZATION HELPERS
    // ==========================================================================

    /**
     * Check if current user has specific permission
     */
    fun hasPermission(permission: String): Boolean {
        // Delegates the decision to the repository, but only once a user is available from the
        // Authenticated state.
        val user = getCurrentUser() ?: return false
        return authRepository.hasPermission(user, permission)
    }

    /**
     * Check if current user has specific role
     */
    fun hasRole(role: UserRole): Boolean {
        val user = getCurrentUser() ?: return false
        return authRepository.hasRole(user, role)
    }

    /**
     * Check if current user has role by name
     */
    fun hasRole(role: String): Boolean {
        val user = getCurrentUser() ?: return false
        // Unlike the UserRole overload, this compares the raw string against the user's role list
        // directly, so the match is exact and case-sensitive.
        return role in user.roles
    }

    /**
     * Check feature access
     */
    fun hasFeatureAccess(feature: FeatureAccess): Boolean {
        val user = getCurrentUser() ?: return false
        return user.hasFeatureAccess(feature)
    }

    /**
     * Can access EMR features
     */
    fun canAccessEMR(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.canAccessEMR()
    }

    /**
     * Can write to EMR
     */
    fun canWriteEMR(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.canWriteEMR()
    }

    /**
     * Can use AI scribe
     */
    fun canUseScribe(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.canUseScribe()
    }

    /**
     * Can host telemedicine visits
     */
    fun canHostTelemedicine(): Boolean {
        val user = getCurrentUser() ?: return false
        return user.canHostTelemedicine()
    }

    // ==========================================================================
    // ACCESSORS
    // ==========================================================================

    fun getCurrentUser(): AuthUserInfo? {
        // RequiresBiometric and Refreshing states also hold or imply a session, yet they
        // deliberately yield null here.
        return when (val state = _authState.value) {
            is Authenticated -> state.session.user
            else -> null
        }
    }

    fun getCurrentSession(): Session2? {
        return when (val state = _authState.value) {
            is Authenticated -> state.session
            else -> null
        }
    }

    suspend fun getAccessToken(): String? {
        return authRepository.getAccessToken()
    }

    fun getPrimaryRole(): UserRole {
        // Falls back to GUEST whenever the state is not Authenticated.
        val user = getCurrentUser() ?: return UserRole.GUEST
        return authRepository.getPrimaryRole(user)
    }

    fun isBiometricAvailable(activity: FragmentActivity): Boolean {
        return authRepository.isBiometricAvailable(activity)
    }

    fun isBiometricEnabled(): Boolean {
        // Reads the persisted flag, which can differ from the biometricEnabled value held in the
        // current session.
        return authRepository.getEncryptedPrefs().getBoolean("biometric_enabled", false)
    }

    fun enableBiometric() {
        // The persisted flag is written first; the in-memory session copy is only updated when the
        // state is Authenticated.
        authRepository.setBiometricEnabled(true)
        val currentState = _authState.value
        if (currentState is Authenticated) {
            _authState.value = Authenticated(
                currentState.session.copy(biometricEnabled = true)
            )
        }
    }

    fun disableBiometric() {
        // Mirrors enableBiometric, changing the in-memory session only when the state is
        // Authenticated.
        authRepository.setBiometricEnabled(false)
        val currentState = _authState.value
        if (currentState is Authenticated) {
            _authState.value = Authenticated(
                currentState.session.copy(biometricEnabled = false)
            )
        }
    }

    // ==========================================================================
    // ERROR HANDLING
    // ==========================================================================

    fun clearError() {
        // Only an error state is reset; calling this in any other state leaves it unchanged.
        if (_authState.value is AuthError) {
            _authState.value = Unauthenticated.instance
        }
    }

    // ==========================================================================
    // AUDIT
    // ==========================================================================

    /**
     * Log PHI access
     */
    fun logPhiAccess(patientId: String, detail: String) {
        val user = authRepository.getUser()
        // The patient id appears both in the message text and as metadata, and an absent user is
        // recorded as an empty user id.
        authRepository.recordAuditEvent(
            AuditAction.PHI_VIEW,
            "Accessed PHI for patient $patientId: $detail",
            mapOf(
                "patient_id" to patientId,
                "user_id" to (user?.id ?: "")
            )
        )
    }

    // ==========================================================================
    // CLEANUP
    // ==========================================================================

    override fun onCleared() {
        super.onCleared()
        // Stops the monitor loop when the ViewModel is destroyed, alongside the cancellation of
        // viewModelScope itself.
        tokenRefreshJob?.cancel()
    }

    companion object {
        private const val TAG = "AuthViewModel"
        /**
         * The interval is shorter than the 300000 ms refresh threshold, so at least one check
         * always falls inside that window before expiry.
         */
        private const val TOKEN_REFRESH_INTERVAL_MS = 240_000L // 4 minutes
    }
}
