/*
 * Stand-in for the identity server (realm torsario, client parsai-android) at
 * identity.clinicsuite.example:8080: not a sign-in service. The browser step is left to the run,
 * which hands the app the callback deep link with any code and the state the app produced. The
 * token endpoint turns that code into tokens: the code names the user and, after a colon, the
 * realm roles ("alice:provider,admin"; "provider" when none is given). ID and access tokens are
 * unsigned JWTs carrying those claims; the refresh token carries the same user and roles, so a
 * refresh gives fresh tokens for them. The logout endpoint accepts any token.
 */
package com.torsario.parsai.stubs

import java.net.URLDecoder
import java.util.Base64
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONArray
import org.json.JSONObject

fun installAuthStub() {
    StubServers.route("identity.clinicsuite.example") { request -> IdentityStandIn.handle(request) }
}

private object IdentityStandIn {
    private const val OIDC = "/realms/torsario/protocol/openid-connect"
    private const val CLIENT = "parsai-android"

    fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath.orEmpty()
        val form = form(request.body.readUtf8())
        return when (path) {
            "$OIDC/token" -> token(form)
            "$OIDC/logout" -> MockResponse().setResponseCode(204)
            else -> json("""{"error":"not_found"}""", 404)
        }
    }

    private fun token(form: Map<String, String>): MockResponse {
        if (form["client_id"] != CLIENT) return error("invalid_client")
        val subject = when (form["grant_type"]) {
            "authorization_code" -> {
                // Any non-empty code_verifier is accepted here, unlike a PKCE server, which
                // refuses one that does not hash to the login request's code_challenge.
                if (form["code"].isNullOrEmpty() || form["code_verifier"].isNullOrEmpty()) return error("invalid_grant")
                form.getValue("code")
            }
            "refresh_token" -> decode(form["refresh_token"]?.removePrefix("rt.") ?: return error("invalid_grant"))
            else -> return error("unsupported_grant_type")
        }
        val user = subject.substringBefore(':')
        val roles = subject.substringAfter(':', "provider").split(',').filter { it.isNotBlank() }
        val claims = JSONObject()
            .put("sub", "user-$user")
            .put("preferred_username", user)
            .put("email", "$user@clinic.example")
            .put("given_name", user.replaceFirstChar { it.uppercase() })
            .put("realm_access", JSONObject().put("roles", JSONArray(roles)))
            .put("resource_access", JSONObject().put(CLIENT, JSONObject().put("roles", JSONArray(roles.map { "$it:access" }))))
            .put("iat", System.currentTimeMillis() / 1000)
            .put("grant", form["grant_type"])
        return json(
            JSONObject()
                .put("access_token", jwt(claims.put("typ", "Bearer")))
                .put("id_token", jwt(claims.put("typ", "ID")))
                .put("refresh_token", "rt." + encode("$user:${roles.joinToString(",")}"))
                .put("expires_in", 300)
                .put("refresh_expires_in", 1800)
                .put("token_type", "Bearer")
                .put("scope", "openid profile email offline_access")
                .toString()
        )
    }

    private fun jwt(claims: JSONObject) = encode("""{"alg":"none","typ":"JWT"}""") + "." + encode(claims.toString()) + "."

    private fun encode(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray())

    private fun decode(text: String) = String(Base64.getUrlDecoder().decode(text))

    private fun error(code: String) = json(JSONObject().put("error", code).toString(), 400)

    private fun form(body: String): Map<String, String> = body.split('&').filter { '=' in it }.associate {
        URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
    }
}
