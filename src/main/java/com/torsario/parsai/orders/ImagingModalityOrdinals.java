/*
 * Builds, once at class load, a table indexed by ImagingModality ordinal that gives XRAY, CT, MRI
 * and ULTRASOUND the numbers 1 to 4; any slot left unfilled stays 0.
 */
package com.torsario.parsai.orders;

// Maps ImagingModality ordinals to the case numbers used by switch statements.
public abstract class ImagingModalityOrdinals {
    public static final int[] $SwitchMap$com$torsario$parsai$orders$ImagingModality;

    static {
        final int[] ordinals = new int[ImagingModality.values().length];
        try {
            // Each constant has its own try, so a NoSuchFieldError for one of them leaves only
            // that slot at 0.
            ordinals[ImagingModality.XRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImagingModality.CT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImagingModality.MRI.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ImagingModality.ULTRASOUND.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$orders$ImagingModality = ordinals;
    }
}
