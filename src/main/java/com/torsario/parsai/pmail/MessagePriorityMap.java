/*
 * Maps MessagePriority ordinals to case numbers: HIGH 1, URGENT 2, LOW 3; any other constant stays
 * 0.
 */
package com.torsario.parsai.pmail;

public abstract class MessagePriorityMap {
    public static final int[] $SwitchMap$com$torsario$parsai$pmail$MessagePriority;

    static {
        int[] is = new int[MessagePriority.values().length];
        try {
            is[MessagePriority.HIGH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessagePriority.URGENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[MessagePriority.LOW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$pmail$MessagePriority = is;
    }
}
