package com.torsario.parsai.learning

/**
 * One message on the sync web socket; payload is the JSON of the item the type names.
 */
data class WebSocketSyncMessage(
    val type: String,
    val payload: String
)
