/*
 * A second private do-nothing callback, likewise visible only in this file.
 */
package com.torsario.parsai.tele

private val NoOpAction2: () -> Unit = {}
