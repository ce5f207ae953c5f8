/*
 * Abstract base type that declares no state and only a no-argument constructor.
 */
package com.torsario.parsai.chat;

public abstract class ChatBase2 {

    public ChatBase2() {
        super();
    }
}
