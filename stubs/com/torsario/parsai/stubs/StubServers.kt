/*
 * Stand-in servers: not the real services. The hosts the app calls (stubs/hosts) resolve to this machine
 * (-Djdk.net.hosts.file) and these okhttp MockWebServers answer on their ports over TLS with the certificate
 * that stubs/certs.sh makes (-Djavax.net.ssl.trustStore trusts it). A request is routed by its Host header to
 * the handler a part registered for that host; each handler computes its reply from the request
 * (plain HTTP, server-sent events or a WebSocket upgrade).
 */
package com.torsario.parsai.stubs

import java.io.FileInputStream
import java.net.InetAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

typealias StubHandler = (RecordedRequest) -> MockResponse

object StubServers {
    /** The ports the code's addresses name (443 for the plain https:// and wss:// ones). */
    val ports = mutableListOf(443, 8080, 8071)

    /** Each part's stand-in registers its hosts here; a part's installer is added to this list once. */
    private val parts: List<() -> Unit> = listOf(
        ::installAiStub,
        ::installEmrStub, ::installAuthStub,
        ::installVoiceStub, ::installTeleStub,
        ::installMailStub, ::installCareChatStub,
        ::installScribeStub,
    )

    private val routes = ConcurrentHashMap<String, StubHandler>()
    private val servers = mutableListOf<MockWebServer>()

    fun route(host: String, handler: StubHandler) {
        routes[host] = handler
    }

    @Synchronized
    fun start() {
        if (servers.isNotEmpty()) return
        parts.forEach { it() }
        val tls = sslContext()
        val dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val host = (request.getHeader("Host") ?: request.getHeader(":authority")).orEmpty().substringBefore(':')
                val handler = routes[host] ?: return MockResponse().setResponseCode(404).setBody("no stand-in for $host")
                return try {
                    handler(request)
                } catch (e: Exception) {
                    MockResponse().setResponseCode(500).setBody(e.toString())
                }
            }
        }
        for (port in ports) {
            val server = MockWebServer()
            server.useHttps(tls.socketFactory, false)
            server.dispatcher = dispatcher
            server.start(InetAddress.getByName("127.0.0.1"), port)
            servers += server
        }
    }

    @Synchronized
    fun stop() {
        servers.forEach { runCatching { it.shutdown() } }
        servers.clear()
    }

    private fun sslContext(): SSLContext {
        val path = System.getProperty("stub.keystore") ?: error("stub.keystore is not set")
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(path).use { keys.load(it, "changeit".toCharArray()) }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
        kmf.init(keys, "changeit".toCharArray())
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }
}

/** A JSON reply. */
fun json(body: String, code: Int = 200): MockResponse =
    MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)

/** A server-sent events reply: each item is sent as one `data:` event. */
fun sse(events: List<String>): MockResponse =
    MockResponse().setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache")
        .setBody(events.joinToString("") { "data: $it\n\n" })
