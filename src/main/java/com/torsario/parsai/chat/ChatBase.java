/*
 * Abstract class with no members, so it places no requirements on subclasses.
 */
package com.torsario.parsai.chat;

public abstract class ChatBase {
}
