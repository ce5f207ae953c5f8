/*
 * Stand-in for the AI backends: not the real services and no language model. Every reply is made
 * from the request: the chat answer restates the prompt, the "thinking" counts its words, the
 * sources name its longest words, and the clinical routes compute their answers from the
 * parameters with small fixed tables. Hosts: ai-backend.example:8071 (chat, models, upload),
 * image-backend.example (image and video generation), ai.clinic-backend.example:8071 (the AIApi
 * routes and the coding/medical streams), chat.service.example (chat completions as server-sent
 * events) and sync.example (learning sync over HTTP and WebSocket), plus the laptop sync peer as
 * plain HTTP on 127.0.0.1:8765 (runs point the LAN address setting parsai.sync.laptopIps at it).
 */
package com.torsario.parsai.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

private val gson = Gson()

/** The answer the stand-in gives to a prompt, word by word when streamed. */
fun aiAnswer(prompt: String): String =
    "You asked: \"${prompt.trim()}\". " +
        "That is ${words(prompt).size} words; the key terms are ${keyTerms(prompt).joinToString(", ").ifEmpty { "none" }}."

fun aiThinking(prompt: String): String = "Reading a ${words(prompt).size}-word question and picking its key terms."

private fun words(text: String) = text.split(Regex("\\W+")).filter { it.isNotBlank() }

private fun keyTerms(text: String) = words(text).filter { it.length > 4 }.sortedByDescending { it.length }.take(3)

private fun metadata(prompt: String): JsonObject = JsonObject().apply {
    addProperty("confidence", (50 + words(prompt).size * 5).coerceAtMost(95))
    addProperty("category", if (Regex("(?i)dose|drug|patient|symptom|medic").containsMatchIn(prompt)) "MEDICAL" else "GENERAL")
    add("sources", JsonArray().apply { keyTerms(prompt).forEach { add("$it reference") } })
    add("reasoning_chain", JsonArray().apply {
        add(JsonObject().apply { addProperty("step", 1); addProperty("description", "Split the question into words") })
        add(JsonObject().apply { addProperty("step", 2); addProperty("description", "Chose the longest words as key terms") })
    })
    addProperty("model", "stand-in")
}

private fun body(request: RecordedRequest): String = request.body.readUtf8()

private fun jsonBody(request: RecordedRequest): JsonObject = JsonParser.parseString(body(request)).asJsonObject

private fun lastUserContent(request: JsonObject): String =
    request.getAsJsonArray("messages")?.lastOrNull { it.asJsonObject.get("role")?.asString == "user" }
        ?.asJsonObject?.get("content")?.asString ?: ""

/** Server-sent events of the streaming clients: thinking, answer words, then [DONE]. */
private fun streamChunks(prompt: String): MockResponse {
    val events = mutableListOf<String>()
    events += gson.toJson(mapOf("content" to "", "thinking" to aiThinking(prompt), "is_thinking" to true, "done" to false))
    aiAnswer(prompt).split(" ").forEach { events += gson.toJson(mapOf("content" to "$it ", "done" to false)) }
    events += "[DONE]"
    return sse(events)
}

private val icd10 = mapOf(
    "diabetes" to "E11.9 - Type 2 diabetes mellitus without complications",
    "hypertension" to "I10 - Essential (primary) hypertension",
    "asthma" to "J45.909 - Unspecified asthma, uncomplicated",
    "pneumonia" to "J18.9 - Pneumonia, unspecified organism",
    "migraine" to "G43.909 - Migraine, unspecified"
)

private val interactions = mapOf(
    setOf("warfarin", "aspirin") to "warfarin + aspirin: increased bleeding risk",
    setOf("lisinopril", "spironolactone") to "lisinopril + spironolactone: risk of hyperkalemia",
    setOf("simvastatin", "clarithromycin") to "simvastatin + clarithromycin: risk of myopathy"
)

private var laptopPeer: MockWebServer? = null

/** The laptop sync peer: answers ping and takes what a device sends, replying with no updates. */
private fun startLaptopPeer() {
    if (laptopPeer != null) return
    laptopPeer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when (request.requestUrl?.encodedPath) {
                "/parsai/ping" -> json("""{"status":"ok"}""")
                "/parsai/sync" -> {
                    val items = jsonBody(request).getAsJsonArray("items")
                    json(gson.toJson(mapOf("timestamp" to System.currentTimeMillis(), "items" to emptyList<Any>(), "received" to items.size())))
                }
                else -> MockResponse().setResponseCode(404)
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 8765)
    }
}

fun installAiStub() {
    startLaptopPeer()
    StubServers.route("ai-backend.example") { request ->
        when (request.requestUrl?.encodedPath) {
            "/chat" -> {
                val json = jsonBody(request)
                val prompt = json.get("message")?.asString ?: ""
                if (json.get("stream")?.asBoolean == true) {
                    val events = mutableListOf<String>()
                    if (json.get("reasoning")?.asBoolean == true) events += gson.toJson(mapOf("thinking" to aiThinking(prompt)))
                    // The app keeps the latest metadata and attaches it to the chunks that follow.
                    events += JsonObject().apply { add("metadata", metadata(prompt)) }.toString()
                    aiAnswer(prompt).split(" ").forEach { events += gson.toJson(mapOf("chunk" to "$it ")) }
                    events += "[DONE]"
                    sse(events)
                } else {
                    json(gson.toJson(mapOf("response" to aiAnswer(prompt), "thinking" to aiThinking(prompt))))
                }
            }
            // The app reads each model's id from the key "" (as its code names it).
            "/models" -> json(JsonArray().apply {
                listOf("llama3.2" to "Llama 3.2", "meditron" to "Meditron", "deepseek-coder" to "DeepSeek Coder").forEach { (id, name) ->
                    add(JsonObject().apply {
                        addProperty("", id); addProperty("name", name)
                        addProperty("description", "$name served by the stand-in")
                        add("capabilities", JsonArray().apply { add("chat") })
                    })
                }
            }.toString())
            "/upload" -> {
                val text = body(request)
                val name = Regex("filename=\"([^\"]+)\"").find(text)?.groupValues?.get(1) ?: "file"
                json(gson.toJson(mapOf("file_id" to "file-$name-${request.bodySize}")))
            }
            else -> MockResponse().setResponseCode(404)
        }
    }

    StubServers.route("image-backend.example") { request ->
        val json = jsonBody(request)
        val prompt = json.get("prompt")?.asString ?: ""
        val slug = words(prompt).joinToString("-").lowercase().take(40)
        when (request.requestUrl?.encodedPath) {
            "/api/generate" -> json(gson.toJson(mapOf("url" to "https://image-backend.example/images/$slug-${json.get("style")?.asString}.png")))
            "/api/video/generate" -> json(gson.toJson(mapOf("url" to "https://image-backend.example/videos/$slug-${json.get("duration")?.asInt}s.mp4")))
            else -> MockResponse().setResponseCode(404)
        }
    }

    StubServers.route("chat.service.example") { request -> streamChunks(lastUserContent(jsonBody(request))) }

    StubServers.route("ai.clinic-backend.example") { request ->
        val url = request.requestUrl!!
        when (url.encodedPath) {
            "/health" -> json("""{"status":"ok"}""")
            "/version" -> json("""{"version":"stand-in"}""")
            "/models" -> json("""{"models":["llama3.2","meditron","deepseek-coder"]}""")
            "/medical/dosage" -> {
                val medication = url.queryParameter("medication") ?: ""
                val weight = url.queryParameter("weight")?.toFloatOrNull() ?: 0f
                val age = url.queryParameter("age")?.toIntOrNull() ?: 0
                val renal = url.queryParameter("renal_function")?.toFloatOrNull()
                var mg = weight * 10
                if (age < 12) mg /= 2
                if (renal != null && renal < 60) mg /= 2
                json(gson.toJson(mapOf("recommendation" to "$medication: ${mg.toInt()} mg per dose (10 mg/kg for $weight kg, age $age" +
                    (if (renal != null && renal < 60) ", halved for renal function $renal" else "") + ")")))
            }
            "/medical/interactions" -> {
                val meds = JsonParser.parseString(body(request)).asJsonArray.map { it.asString.lowercase() }
                val found = interactions.filterKeys { meds.containsAll(it) }.values.toList()
                json(gson.toJson(mapOf("interactions" to found.ifEmpty { listOf("No known interactions among ${meds.joinToString(", ")}") })))
            }
            "/medical/icd10" -> {
                val description = url.queryParameter("description")?.lowercase() ?: ""
                val limit = url.queryParameter("limit")?.toIntOrNull() ?: 10
                val codes = icd10.filterKeys { description.contains(it) }.values.toList().ifEmpty { listOf("R69 - Illness, unspecified ($description)") }
                json(gson.toJson(mapOf("codes" to codes.take(limit))))
            }
            "/medical/cpt" -> {
                val procedure = url.queryParameter("procedure") ?: ""
                val level = url.queryParameter("em_level")?.toIntOrNull()
                val code = if (level != null) "9921${level.coerceIn(1, 5)}" else "99213"
                json(gson.toJson(mapOf("codes" to listOf("$code - Office visit: $procedure"))))
            }
            "/medical/query" -> {
                val json = jsonBody(request)
                val query = json.get("query")?.asString ?: ""
                if (json.get("stream")?.asBoolean == true) streamChunks(query)
                else json(gson.toJson(mapOf("response" to aiAnswer(query), "references" to keyTerms(query))))
            }
            "/coding/complete" -> {
                val json = jsonBody(request)
                val code = json.get("code")?.asString ?: ""
                val completion = "\n// completes ${code.lines().size} line(s) of ${json.get("language")?.asString}"
                if (json.get("stream")?.asBoolean == true) sse(listOf(gson.toJson(mapOf("content" to completion, "done" to false)), "[DONE]"))
                else json(gson.toJson(mapOf("completion" to completion)))
            }
            "/coding/review" -> {
                val json = jsonBody(request)
                json(gson.toJson(mapOf("review" to "${json.get("code")?.asString?.lines()?.size ?: 0} line(s) reviewed for ${json.get("review_type")?.asString}")))
            }
            "/chat", "/v1/chat/completions" -> json(gson.toJson(mapOf("content" to aiAnswer(lastUserContent(jsonBody(request))), "thinking" to "")))
            else -> MockResponse().setResponseCode(404)
        }
    }

    StubServers.route("sync.example") { request ->
        when (request.requestUrl?.encodedPath) {
            "/api/sync/push" -> {
                val items = jsonBody(request).getAsJsonArray("items")
                json(gson.toJson(mapOf("success" to true, "syncedIds" to items.map { it.asJsonObject.get("id").asString },
                    "message" to "stored ${items.size()} item(s)")))
            }
            "/api/sync/pull" -> json(gson.toJson(mapOf("timestamp" to (request.requestUrl?.queryParameter("since")?.toLongOrNull() ?: 0L), "items" to emptyList<Any>())))
            "/api/sync/laptop-relay" -> json("""{"relayed":true}""")
            "/ws/sync" -> MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    webSocket.send("""{"type":"ping","payload":""}""")
                }
            })
            else -> MockResponse().setResponseCode(404)
        }
    }
}
