package com.torsario.parsai.auth

/** A failed auth step with its message. */
class AuthException(message: String) : Exception(message)

/** A failed call to the identity server; [technicalDetails] is the message. */
open class AuthenticationException(
    val errorType: ErrorType,
    val technicalDetails: String,
    cause: Throwable? = null
) : Exception(technicalDetails, cause) {
    /**
     * SessionExpiredException always passes SESSION_EXPIRED. Callers pick the other two types.
     */
    enum class ErrorType { AUTHENTICATION_FAILED, NETWORK_ERROR, SESSION_EXPIRED }
}

/** The refresh token was refused: the user has to sign in again. */
class SessionExpiredException(technicalDetails: String) :
    AuthenticationException(ErrorType.SESSION_EXPIRED, technicalDetails)

/** The kinds of events the auth audit trail records. */
enum class AuditAction {
    LOGIN_ATTEMPT, LOGIN_SUCCESS, LOGIN_FAILURE, LOGOUT, TOKEN_REFRESH,
    BIOMETRIC_ENABLED, BIOMETRIC_DISABLED, BIOMETRIC_SUCCESS, BIOMETRIC_FAILURE,
    REGISTRATION_STARTED, REGISTRATION_COMPLETED, PERMISSION_DENIED, PHI_VIEW
}

enum class AuditOutcome { SUCCESS, FAILURE, DENIED }

/** One entry of the audit trail. */
data class AuditEvent(
    val id: String,
    val timestamp: java.util.Date,
    val action: AuditAction,
    val deviceId: String?,
    val outcome: AuditOutcome,
    val details: Map<String, String>
)
