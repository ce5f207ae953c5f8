/*
 * Empty abstract root for chat events; UserTypingEvent is one subtype.
 */
package com.torsario.parsai.chat;

public abstract class ChatEvent {
}
