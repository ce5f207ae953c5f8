/*
 * Chat message roles, which Gson reads and writes as lowercase strings.
 */
package com.torsario.parsai.ai

import com.google.gson.annotations.SerializedName

enum class ChatRole {
    @SerializedName("user") USER,
    @SerializedName("assistant") ASSISTANT,
    @SerializedName("system") SYSTEM
}
