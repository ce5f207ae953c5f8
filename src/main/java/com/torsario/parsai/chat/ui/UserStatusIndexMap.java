/*
 * Builds, once at class load, a table from each UserStatus ordinal to a fixed number: ONLINE 1,
 * AWAY 2, DO_NOT_DISTURB 3, OFFLINE 4, and 0 for any other constant.
 */
package com.torsario.parsai.chat.ui;

import com.torsario.parsai.chat.UserStatus;

public abstract class UserStatusIndexMap {
    public static final int[] $SwitchMap$com$torsario$parsai$chat$UserStatus;

    static {
        int[] map = new int[UserStatus.values().length];
        // A constant missing at run time raises NoSuchFieldError here; catching it leaves only
        // that slot at 0.
        try {
            map[UserStatus.ONLINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserStatus.AWAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserStatus.DO_NOT_DISTURB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[UserStatus.OFFLINE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$chat$UserStatus = map;
    }
}
