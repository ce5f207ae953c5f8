/*
 * Stand-in for the care-team chat relay: not the real service. wss://chat.clinic.example/ws relays
 * what each connected client sends to the other clients: messages (with the sender's identity as
 * learned from its typing and status payloads, and a DELIVERED receipt back to the sender), typing
 * indicators, read receipts and status changes. Nothing is stored.
 */
package com.torsario.parsai.stubs

import java.util.concurrent.ConcurrentHashMap
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

fun installCareChatStub() {
    val clients = ConcurrentHashMap<WebSocket, JSONObject>()
    StubServers.route("chat.clinic.example") { request ->
        if (request.path?.startsWith("/ws") != true) return@route MockResponse().setResponseCode(404)
        MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                clients[webSocket] = JSONObject().put("userId", "unknown").put("displayName", "Unknown")
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val event = JSONObject(text)
                val sender = clients[webSocket] ?: return
                if (event.has("userId")) sender.put("userId", event.getString("userId"))
                if (event.has("displayName")) sender.put("displayName", event.getString("displayName"))
                val relay = when (event.optString("type")) {
                    "message" -> {
                        webSocket.send(JSONObject().put("type", "delivery_update").put("messageId", event.getString("id"))
                            .put("status", "DELIVERED").toString())
                        JSONObject(text).put("senderId", sender.getString("userId")).put("senderName", sender.getString("displayName"))
                    }
                    "read_receipt" -> JSONObject(text).put("userId", sender.getString("userId"))
                        .put("displayName", sender.getString("displayName"))
                    "status_update" -> JSONObject(text).put("type", "status_change").put("displayName", sender.getString("displayName"))
                    "ping" -> {
                        webSocket.send(JSONObject().put("type", "pong").toString())
                        null
                    }
                    else -> event
                }
                relay?.let { out -> clients.keys.filter { it != webSocket }.forEach { it.send(out.toString()) } }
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
