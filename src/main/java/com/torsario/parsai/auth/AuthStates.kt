package com.torsario.parsai.auth

/** A stored session that is unlocked only by a biometric check. */
class RequiresBiometric(@JvmField val session: Session2) : AuthState()

/** The identity server asked for a second factor. */
object MfaRequired : AuthState()

/** Sign-in finished; [data] is the new session. */
class AuthSuccess(@JvmField val data: Session2) : AuthResult()

/** Sign-in needs a second factor before it can finish. */
object MfaRequired2 : AuthResult()

/** Leave the signed-in screens for sign-in or registration. */
object NavigateToRegisterEvent : AuthEvent()

/**
 * Registration finished. It carries no data, so one shared object serves.
 */
object RegistrationComplete : AuthEvent()

/**
 * Return to the previous screen. It carries no data.
 */
object NavigateBack : AuthEvent()
