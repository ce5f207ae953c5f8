/*
 * The ways a message can be composed: new, reply, reply-all or forward.
 */
package com.torsario.parsai.pmail

enum class ComposeMode {
    NEW,
    REPLY,
    REPLY_ALL,
    FORWARD
}
