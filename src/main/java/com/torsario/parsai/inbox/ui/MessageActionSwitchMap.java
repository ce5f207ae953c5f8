/*
 * Builds a table once, when the class is first loaded, and publishes it in the single public
 * array. The table turns each MessageAction constant's ordinal into a fixed case number from 1 to
 * 16. Code holding an action can index the array with its ordinal and get a small integer that
 * stays the same if the enum's declaration order changes.
 */
package com.torsario.parsai.inbox.ui;

import com.torsario.parsai.inbox.MessageAction;

public abstract class MessageActionSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$inbox$MessageAction;

    static {
        // Sized from values().length so every ordinal is a valid index; slots for constants not
        // named below stay 0.
        int[] map = new int[MessageAction.values().length];
        // Each assignment has its own try. A constant missing from MessageAction at run time
        // throws NoSuchFieldError, which leaves only its own slot at 0 while the other entries
        // still fill.
        try {
            map[MessageAction.REPLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.FORWARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.SIGN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.COSIGN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.ROUTE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.COMPLETE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.DEFER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.CANCEL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.APPROVE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.DENY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.PRINT.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.ADD_NOTE.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.LINK_PATIENT.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.SEND_TO_CHART.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.REQUEST_INFO.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            map[MessageAction.MARK_REVIEWED.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$inbox$MessageAction = map;
    }
}
