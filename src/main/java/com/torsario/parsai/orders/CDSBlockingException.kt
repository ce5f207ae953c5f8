/*
 * Wraps a CDSAlert as an exception whose message is the alert's message.
 */
package com.torsario.parsai.orders

class CDSBlockingException(val alert: CDSAlert) : Exception(alert.message)
