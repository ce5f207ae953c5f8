/*
 * Stand-in for the care-team chat relay: not the real service. wss://chat.clinic.example/ws relays
 * what each connected client sends to the other clients: messages (with the sender's identity as
 * learned from its typing and status payloads, and a DELIVERED receipt back to the sender), typing
 * indicators, read receipts, rooms opened and status changes. Besides the connected members it knows
 * a small staff directory; a client that connects is told the presence of the directory and of the
 * connected members who have set a status; a status a client sets is told to it too, as to the others.
 * Asked for the on-call schedule, it answers that those members are on call now, for the department
 * and specialty asked. Nothing is stored.
 */
package com.torsario.parsai.stubs

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject

/** The staff directory: members who are not connected, with the presence the relay holds for them. */
private val staff = listOf("dr-ng" to "Dr. Ana Ng" to "ONLINE", "rn-diaz" to "Nurse Sam Diaz" to "AWAY", "dr-patel" to "Dr. Raj Patel" to "DO_NOT_DISTURB")
    .map { (member, status) -> JSONObject().put("userId", member.first).put("displayName", member.second).put("status", status) }

fun installCareChatStub() {
    val clients = ConcurrentHashMap<WebSocket, JSONObject>()
    // A member connected twice (two sockets) is present once.
    val present = { (staff + clients.values.filter { it.has("status") }).associateBy { it.getString("userId") }.values.toList() }
    StubServers.route("chat.clinic.example") { request ->
        if (request.path?.startsWith("/ws") != true) return@route MockResponse().setResponseCode(404)
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                present().forEach { member -> webSocket.send(JSONObject(member.toString()).put("type", "status_change").toString()) }
                clients[webSocket] = JSONObject().put("userId", "unknown").put("displayName", "Unknown")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val event = JSONObject(text)
                val sender = clients[webSocket] ?: return
                if (event.has("userId")) sender.put("userId", event.getString("userId"))
                if (event.has("displayName")) sender.put("displayName", event.getString("displayName"))
                if (event.has("status")) sender.put("status", event.getString("status"))
                val relay = when (event.optString("type")) {
                    "message" -> {
                        webSocket.send(JSONObject().put("type", "delivery_update").put("messageId", event.getString("id"))
                            .put("status", "DELIVERED").toString())
                        JSONObject(text).put("senderId", sender.getString("userId")).put("senderName", sender.getString("displayName"))
                    }
                    "read_receipt" -> JSONObject(text).put("userId", sender.getString("userId"))
                        .put("displayName", sender.getString("displayName"))
                    "status_update" -> JSONObject(text).put("type", "status_change").put("displayName", sender.getString("displayName"))
                    "get_on_call" -> {
                        val now = System.currentTimeMillis()
                        val entries = present().map { member ->
                            JSONObject().put("id", "on-call-" + member.getString("userId")).put("userId", member.getString("userId"))
                                .put("displayName", member.getString("displayName")).put("role", "Provider")
                                .put("department", event.optString("department", "General"))
                                .put("specialty", event.optString("specialty", "General"))
                                .put("startTime", now).put("endTime", now + 12 * 3_600_000L).put("status", member.getString("status"))
                        }
                        webSocket.send(JSONObject().put("type", "on_call").put("entries", JSONArray(entries)).toString())
                        null
                    }
                    "ping" -> {
                        webSocket.send(JSONObject().put("type", "pong").toString())
                        null
                    }
                    else -> event
                }
                relay?.let { out -> clients.keys.filter { it != webSocket || out.optString("type") == "status_change" }.forEach { it.send(out.toString()) } }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                clients.remove(webSocket)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                clients.remove(webSocket)
            }
        })
    }
}
