/*
 * Supplies a callback that does nothing when invoked.
 */
package com.torsario.parsai.inbox.ui

private val ComposeMessageScreenNoOp: () -> Unit = { }
