/*
 * Builds one array at class initialisation that maps each AlertSeverity ordinal to a case number
 * (HARD_STOP 1, WARNING 2, INFO 3), leaving any other constant at 0; it holds the same values as
 * the severity table in AlertSeverityAndTypeMapping.
 */
package com.torsario.parsai.cds.ui;

import com.torsario.parsai.cds.AlertSeverity;

/**
 * Ordinal lookup table used when switching over AlertSeverity
 */
public abstract class AlertSeverityMapping {
    public static final int[] $SwitchMap$com$torsario$parsai$cds$AlertSeverity;

    static {
        int[] severities = new int[AlertSeverity.values().length];
        try {
            severities[AlertSeverity.HARD_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            severities[AlertSeverity.WARNING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            severities[AlertSeverity.INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$cds$AlertSeverity = severities;
    }
}
