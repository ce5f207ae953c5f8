/*
 * Builds a lookup table from each UserRole constant's ordinal to a fixed case number from 1 to 7,
 * so code can branch on a role through an int array.
 */
package com.torsario.parsai.auth;

public abstract class UserRoleMapper {
    public static final int[] $SwitchMap$com$torsario$parsai$auth$UserRole;

    static {
        // The array is sized by the current constant count, and any slot left unfilled stays 0.
        // Each NoSuchFieldError catch lets the table still load if a named constant is absent at
        // run time.
        int[] ordinals = new int[UserRole.values().length];
        try {
            ordinals[UserRole.ADMIN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.PROVIDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.NURSING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.STAFF.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.STUDENT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.PATIENT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[UserRole.GUEST.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$auth$UserRole = ordinals;
    }
}
