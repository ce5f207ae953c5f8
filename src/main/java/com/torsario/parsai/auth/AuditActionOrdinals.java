/*
 * Builds a table once, when the class loads, that maps each AuditAction ordinal to a case number
 * from 1 to 10 for switch statements over audit actions. Actions not listed keep 0, which matches
 * no case.
 */
package com.torsario.parsai.auth;

/**
 * <p>Maps AuditAction constants to switch indices.
 */
public abstract class AuditActionOrdinals {
    /**
     * Indexed by ordinal(). It is sized to AuditAction.values().length, so every ordinal is a
     * valid index.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$auth$AuditAction;

    static {
        int[] indices = new int[AuditAction.values().length];
        // Each assignment sits in its own try. A constant missing from the AuditAction present at
        // run time then raises NoSuchFieldError only for that entry, which stays 0, and class
        // initialisation does not fail.
        try {
            indices[AuditAction.LOGIN_SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.LOGOUT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.TOKEN_REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.BIOMETRIC_SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.BIOMETRIC_ENABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.BIOMETRIC_DISABLED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.REGISTRATION_COMPLETED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.LOGIN_FAILURE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.BIOMETRIC_FAILURE.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            indices[AuditAction.PERMISSION_DENIED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$auth$AuditAction = indices;
    }
}
