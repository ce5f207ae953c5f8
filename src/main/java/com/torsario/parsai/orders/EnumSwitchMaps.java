/*
 * Builds two int tables when the class loads. Each table turns an enum constant's ordinal into a
 * small case number that a switch over ImagingModality or OrderType can branch on.
 */
package com.torsario.parsai.orders;

/**
 * Ordinal lookup tables for switches over ImagingModality and OrderType.
 */
public abstract class EnumSwitchMaps {
    /**
     * Indexed by ImagingModality ordinal: XRAY reads 1, CT 2, FLUOROSCOPY 3, NUCLEAR 4 and PET 5.
     * Any other constant keeps the array default 0, which matches no case.
     */
    public static final int[] $SwitchMap$com$torsario$parsai$orders$ImagingModality;
    public static final int[] $SwitchMap$com$torsario$parsai$orders$OrderType;

    static {
        int[] modalityMap = new int[ImagingModality.values().length];
        // Each constant gets its own try, so a constant absent at run time raises NoSuchFieldError
        // for that entry only. That entry stays 0 and the remaining entries still fill in.
        try {
            modalityMap[ImagingModality.XRAY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modalityMap[ImagingModality.CT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modalityMap[ImagingModality.FLUOROSCOPY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            modalityMap[ImagingModality.NUCLEAR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            modalityMap[ImagingModality.PET.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$orders$ImagingModality = modalityMap;
        // Same scheme for OrderType, indexed by ordinal: LAB reads 1, IMAGING 2, REFERRAL 3, and
        // any other constant reads 0.
        int[] orderTypeMap = new int[OrderType.values().length];
        try {
            orderTypeMap[OrderType.LAB.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypeMap[OrderType.IMAGING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            orderTypeMap[OrderType.REFERRAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$orders$OrderType = orderTypeMap;
    }
}
