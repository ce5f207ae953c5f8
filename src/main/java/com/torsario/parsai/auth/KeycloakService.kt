/*
 * Runs the OAuth2 authorization-code flow with PKCE against a Keycloak realm and reads the user
 * from the returned ID token. Building a sign-in or registration URL creates new PKCE values and
 * stores them in pkceParams. exchangeCodeForTokens later sends that stored verifier with the code,
 * so the URL must be built first, and building another one replaces the flow. The network calls
 * run on Dispatchers.IO and return Result, with failures carried as exceptions inside it.
 * TokenResponse.toAuthTokens turns relative lifetimes into dates, while refreshToken and
 * revokeToken need only a refresh token.
 */
package com.torsario.parsai.auth

import android.content.Context
import android.net.Uri
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import javax.inject.Inject

/**
 * Keycloak OAuth2/OpenID Connect Client
 * Supports PKCE for mobile apps
 */
class KeycloakAuthClient @Inject constructor(
    private val context: Context,
    private val httpClient: OkHttpClient
) {
    companion object
    
    /**
     * One Gson instance decodes the token responses for both the code exchange and the refresh
     * call.
     */
    private val gson = Gson()
    
    /** Active Keycloak configuration */
    private val endpoints: KeycloakConfig = KeycloakConfig.DEFAULT
    
    /** PKCE parameters of the current authorization flow */
    private var pkceParams: PKCEParams? = null
    
    /**
     * PKCE code verifier and challenge
     */
    data class PKCEParams(
        val codeVerifier: String,
        val codeChallenge: String,
        val state: String
    )
    
    /**
     * Token response from Keycloak
     */
    data class TokenResponse(
        @SerializedName("access_token") val accessToken: String,
        @SerializedName("refresh_token") val refreshToken: String?,
        @SerializedName("id_token") val idToken: String?,
        @SerializedName("expires_in") val expiresIn: Long,
        @SerializedName("refresh_expires_in") val refreshExpiresIn: Long,
        @SerializedName("token_type") val tokenType: String,
        @SerializedName("scope") val scope: String?
    ) {
        /** The tokens with their expiry times counted from [now]. */
        fun toAuthTokens(now: Long = System.currentTimeMillis()): AuthTokens = AuthTokens(
            accessToken = accessToken,
            refreshToken = refreshToken,
            idToken = idToken,
            expiresAt = Date(now + expiresIn * 1000),
            refreshExpiresAt = Date(now + refreshExpiresIn * 1000)
        )
    }

    /** The PKCE parameters of the flow in progress, or null before one is started. */
    fun getPkceParams(): PKCEParams? = pkceParams

    /**
     * Browser address of the sign-in page for a new PKCE flow; the server redirects to
     * [KeycloakConfig.redirectUri] with the code and this flow's state.
     */
    fun buildAuthorizationUrl(): String = buildFlowUrl("auth")

    /** Like [buildAuthorizationUrl], for the server's registration page. */
    fun buildRegistrationUrl(): String = buildFlowUrl("registrations")

    /**
     * Each call draws new PKCE values through generatePKCE, which also stores them, so only the
     * code from the most recently built URL can be exchanged. The address is
     * serverUrl/realms/<realm>/protocol/openid-connect/<endpoint>. Scopes are joined with single
     * spaces before Uri encodes them, and the challenge method is always S256.
     */
    private fun buildFlowUrl(endpoint: String): String {
        val pkce = generatePKCE()
        return Uri.parse("${endpoints.serverUrl}/realms/${endpoints.realm}/protocol/openid-connect/$endpoint").buildUpon()
            .appendQueryParameter("client_id", endpoints.clientId)
            .appendQueryParameter("redirect_uri", endpoints.redirectUri)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", endpoints.scopes.joinToString(" "))
            .appendQueryParameter("state", pkce.state)
            .appendQueryParameter("code_challenge", pkce.codeChallenge)
            .appendQueryParameter("code_challenge_method", "S256")
            .build().toString()
    }

    /** Browser address that ends the server session and returns to the app. */
    fun buildLogoutUrl(): String = Uri.parse(endpoints.logoutUrl()).buildUpon()
        .appendQueryParameter("client_id", endpoints.clientId)
        .appendQueryParameter("post_logout_redirect_uri", endpoints.redirectUri)
        .build().toString()

    /**
     * Reads the user from the ID token's claims (the token came straight from the token endpoint
     * over TLS). Throws when the token is missing or malformed.
     */
    fun parseIdToken(idToken: String?): AuthUserInfo {
        // A JWT is header.payload.signature, so index 1 is the payload; a null token, or one with
        // no dot, throws AuthException. Only the payload is read here.
        val payload = idToken?.split('.')?.getOrNull(1) ?: throw AuthException("No ID token")
        // JWT segments use unpadded URL-safe Base64. A segment that is not valid Base64 makes
        // decode throw IllegalArgumentException, and JSON that is not an object makes asJsonObject
        // throw.
        val json = String(Base64.decode(payload, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP))
        val claims = JsonParser.parseString(json).asJsonObject
        // Returns the claim as text only when it is a JSON primitive; a missing claim, JSON null,
        // object or array gives null.
        fun claim(name: String) = claims.get(name)?.takeIf { it.isJsonPrimitive }?.asString
        // Realm roles come from realm_access.roles; if either level is missing the list is empty
        // rather than an error.
        val roles = claims.getAsJsonObject("realm_access")?.getAsJsonArray("roles")?.map { it.asString } ?: emptyList()
        // Only roles under this app's clientId in resource_access become permissions; roles of
        // other clients are ignored.
        val permissions = claims.getAsJsonObject("resource_access")?.getAsJsonObject(endpoints.clientId)
            ?.getAsJsonArray("roles")?.map { it.asString } ?: emptyList()
        // sub is the only required claim. A missing preferred_username becomes an empty string,
        // while the other names stay null.
        return AuthUserInfo(
            id = claim("sub") ?: throw AuthException("ID token has no subject"),
            username = claim("preferred_username") ?: "",
            email = claim("email"),
            firstName = claim("given_name"),
            lastName = claim("family_name"),
            roles = roles,
            permissions = permissions
        )
    }
    
    /**
     * Generate PKCE parameters for OAuth2 authorization code flow with PKCE
     */
    fun generatePKCE(): PKCEParams {
        // Generate code verifier (43-128 characters, URL-safe)
        val secureRandom = SecureRandom()
        // 64 random bytes encode to 86 unpadded Base64 characters; take(64) keeps 64 of them,
        // inside the 43 to 128 length PKCE allows and using only URL-safe characters.
        val codeVerifierBytes = ByteArray(64)
        secureRandom.nextBytes(codeVerifierBytes)
        val codeVerifier = Base64.encodeToString(
            codeVerifierBytes, 
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        ).take(64)
        
        // Generate code challenge (SHA-256 hash of verifier)
        val digest = MessageDigest.getInstance("SHA-256")
        // For S256 the verifier's bytes are hashed, and the 32-byte digest encodes to 43 unpadded
        // URL-safe characters sent as code_challenge.
        val challengeBytes = digest.digest(codeVerifier.toByteArray())
        val codeChallenge = Base64.encodeToString(
            challengeBytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        )
        
        // Generate state for CSRF protection
        val stateBytes = ByteArray(32)
        // 32 random bytes give 43 characters, cut to 32 for the state sent with the request.
        SecureRandom().nextBytes(stateBytes)
        val state = Base64.encodeToString(
            stateBytes,
            Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
        ).take(32)
        
        // Storing the result replaces any earlier flow's verifier and state.
        return PKCEParams(codeVerifier, codeChallenge, state).also { pkceParams = it }
    }
    
    /**
     * Exchange authorization code for tokens
     */
    suspend fun exchangeCodeForTokens(code: String): Result<TokenResponse> = withContext(Dispatchers.IO) {
        // runCatching turns every exception below into Result.failure, including the
        // IllegalStateException thrown when no URL has been built yet.
        runCatching {
            val pkce = pkceParams ?: throw IllegalStateException("PKCE params not initialized")
            
            val formBody = FormBody.Builder()
                .add("grant_type", "authorization_code")
                .add("client_id", endpoints.clientId)
                .add("code", code)
                .add("redirect_uri", endpoints.redirectUri)
                .add("code_verifier", pkce.codeVerifier)
                .build()
            
            val request = Request.Builder()
                .url(endpoints.tokenUrl())
                .post(formBody)
                .build()
            
            // A non-2xx status becomes AUTHENTICATION_FAILED; I/O and JSON errors are caught and
            // rewrapped as NETWORK_ERROR.
            try {
                val response = httpClient.newCall(request).execute()
                
                if (response.isSuccessful) {
                    val body = response.body?.string()
                    gson.fromJson(body, TokenResponse::class.java)
                } else {
                    throw AuthenticationException(
                        errorType = AuthenticationException.ErrorType.AUTHENTICATION_FAILED,
                        technicalDetails = "Token exchange failed: ${response.code} - ${response.message}"
                    )
                }
            } catch (e: Exception) {
                // Rethrowing lets the AUTHENTICATION_FAILED error from a rejected status leave the
                // catch unchanged instead of being relabelled NETWORK_ERROR.
                if (e is AuthenticationException) throw e
                throw AuthenticationException(
                    errorType = AuthenticationException.ErrorType.NETWORK_ERROR,
                    technicalDetails = "Token exchange network error: ${e.message}",
                    cause = e
                )
            }
        }
    }
    
    /**
     * Refresh access token
     */
    suspend fun refreshToken(refreshToken: String): Result<TokenResponse> = withContext(Dispatchers.IO) {
        // Needs no PKCE state, so it works in any session that holds a refresh token. A non-2xx
        // answer becomes SessionExpiredException, and other errors go through the same wrapping as
        // the code exchange.
        runCatching {
            val formBody = FormBody.Builder()
                .add("grant_type", "refresh_token")
                .add("client_id", endpoints.clientId)
                .add("refresh_token", refreshToken)
                .build()
            
            val request = Request.Builder()
                .url(endpoints.tokenUrl())
                .post(formBody)
                .build()
            
            try {
                val response = httpClient.newCall(request).execute()
                
                if (response.isSuccessful) {
                    gson.fromJson(response.body?.string(), TokenResponse::class.java)
                } else {
                    throw SessionExpiredException(
                        technicalDetails = "Token refresh failed: ${response.code}"
                    )
                }
            } catch (e: Exception) {
                // Only exceptions that are AuthenticationException keep their type here;
                // everything else, such as an I/O failure, is reported as NETWORK_ERROR.
                if (e is AuthenticationException) throw e
                throw AuthenticationException(
                    errorType = AuthenticationException.ErrorType.NETWORK_ERROR,
                    technicalDetails = "Token refresh network error: ${e.message}",
                    cause = e
                )
            }
        }
    }
    
    /**
     * Revoke token (logout)
     */
    suspend fun revokeToken(refreshToken: String): Result<Unit> = withContext(Dispatchers.IO) {
        // The explicit Unit type lets the block end on the call's Response without returning it.
        // Because every error from execute is swallowed, the result is a failure only when
        // building the form or the request throws.
        runCatching<Unit> {
            val formBody = FormBody.Builder()
                .add("client_id", endpoints.clientId)
                .add("token", refreshToken)
                .add("token_type_hint", "refresh_token")
                .build()
            
            val request = Request.Builder()
                .url(endpoints.logoutUrl())
                .post(formBody)
                .build()
            
            try {
                // The refresh token is posted to the logout address, not the token address.
                httpClient.newCall(request).execute()
                // Logout success (even if response not successful)
            } catch (e: Exception) {
                // Logout is best-effort; errors are ignored
            }
        }
    }
}
