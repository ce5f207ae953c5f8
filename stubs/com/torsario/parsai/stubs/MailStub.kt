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
    // A mail server that cannot start (a port in use, an SSL provider that refuses GreenMail's
    // ciphers) leaves the other stand-ins running.
    runCatching { mailServer.start() }.onFailure { System.err.println("mail stand-in not started: $it") }
}
