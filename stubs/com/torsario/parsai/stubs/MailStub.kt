/*
 * Stand-in for the clinic's mail server: not the real service. A GreenMail server (real IMAP and
 * SMTP) answers mail.clinic.example on the ports the app's account settings name: IMAP over SSL on
 * 993 and SMTP on 587 (GreenMail 1.6 offers no STARTTLS, so the app's "STARTTLS when offered"
 * setting sends in plain text here). Any user name and password sign in; mailboxes are made on
 * first use and kept in memory.
 */
package com.torsario.parsai.stubs

import com.icegreen.greenmail.configuration.GreenMailConfiguration
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.ServerSetup
import java.security.Security
import javax.net.ssl.SSLContext

lateinit var mailServer: GreenMail

fun installMailStub() {
    // The IMAPS certificate is the stand-ins' own, which the app's JVM trusts.
    System.getProperty("stub.keystore")?.let {
        System.setProperty("greenmail.tls.keystore.file", it)
        System.setProperty("greenmail.tls.keystore.password", "changeit")
        System.setProperty("greenmail.tls.key.password", "changeit")
    }
    mailServer = GreenMail(
        arrayOf(
            ServerSetup(993, "127.0.0.1", ServerSetup.PROTOCOL_IMAPS),
            ServerSetup(587, "127.0.0.1", ServerSetup.PROTOCOL_SMTP),
        )
    ).withConfiguration(GreenMailConfiguration.aConfig().withDisabledAuthentication())
    // GreenMail's IMAPS socket takes the first TLS provider, and Robolectric's Conscrypt refuses the
    // extra cipher suites GreenMail enables: while the servers open their sockets, the JDK's
    // provider comes first. The app's own connections are left to the providers as installed.
    val conscrypt = Security.getProviders().filter { it.name == "Conscrypt" || it.name == "AndroidOpenSSL" }
    conscrypt.forEach { Security.removeProvider(it.name) }
    // The JDK's TLS classes set up their curve tables once, on first use: that happens here too.
    SSLContext.getInstance("TLS").apply { init(null, null, null) }.createSSLEngine()
    // A mail server that cannot start (a port in use) leaves the other stand-ins running.
    runCatching { mailServer.start() }.onFailure { System.err.println("mail stand-in not started: $it") }
    conscrypt.reversed().forEach { Security.insertProviderAt(it, 1) }
}
