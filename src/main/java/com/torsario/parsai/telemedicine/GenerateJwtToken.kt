/*
 * Requests a signed room token from the server and wraps it, together with the caller's request
 * fields, in a JwtToken. Success needs both a 2xx status and a true success flag in the reply.
 * Missing token fields, bad JSON and network errors all end as logged failures.
 */
package com.torsario.parsai.telemedicine

import android.util.Log
import kotlin.Result
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Generate JWT token for user to join specific virtual room
 * POST /jitsi/jwt
 */
suspend fun TelehealthRepository.generateJwt(
    jwtRequest: JwtRequest
): Result<JwtToken> = try {
    val json = JSONObject().apply {
        put("room_name", jwtRequest.roomName)
        put("user_id", jwtRequest.userId)
        put("user_email", jwtRequest.userEmail)
        put("display_name", jwtRequest.displayName)
        // Moderator rights are requested on every call, whatever the JwtRequest holds.
        put("is_moderator", true)
        put("expiration_minutes", jwtRequest.expirationMinutes)
    }

    val request = Request.Builder()
        .url("$jwtServerUrl/jitsi/jwt")
        .post(json.toString().toRequestBody("application/json".toMediaType()))
        .build()

    httpClient.newCall(request).execute().use { response ->
        if (response.isSuccessful) {
            val body = response.body?.string() ?: "{}"
            val result = JSONObject(body)

            // A 2xx reply whose success flag is false or absent fails with the server's error
            // text, or with a default message if there is none.
            if (result.optBoolean("success", false)) {
                // getLong and getString throw when expires_at or token is missing, and the outer
                // catch turns that into a failure. The token is marked as moderator to match the
                // request.
                val jwtToken = JwtToken(
                    result.getLong("expires_at"),
                    result.getString("token"),
                    jwtRequest.roomName,
                    jwtRequest.userId,
                    jwtRequest.userEmail,
                    jwtRequest.displayName,
                    true
                )
                Result.success(jwtToken)
            } else {
                Result.failure(Exception(result.optString("error", "JWT generation failed")))
            }
        } else {
            Result.failure(Exception("JWT request failed: ${response.code}"))
        }
    }
} catch (e: Exception) {
    Log.e(tag, "Error generating JWT token", e)
    Result.failure(e)
}
