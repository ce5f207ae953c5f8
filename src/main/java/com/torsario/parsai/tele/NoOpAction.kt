/*
 * Holds a private do-nothing callback, visible only within this file.
 */
package com.torsario.parsai.tele

private val NoOpAction: () -> Unit = {}
