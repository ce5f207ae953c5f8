/*
 * Declares an empty holder type with no state or behavior.
 */
package com.torsario.parsai.chat;

public final class ChatServiceCompanion {
}
