/*
 * Builds a table from ResponseCategory ordinals to case numbers 1 to 10, MEDICAL through GENERAL
 * in the order listed, for switching on that enum. Case numbers come from this listing, not from
 * declaration order, so reordering the enum shifts ordinals while each constant keeps its number
 * here.
 */
package com.torsario.parsai.ui.components;

import com.torsario.parsai.data.ResponseCategory;

// Maps enum ordinals to switch case indices.
public abstract class ResponseCategorySwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$data$ResponseCategory;

    static {
        // Sized by values(), so every ordinal is in range, and slots left unset read 0.
        int[] map = new int[ResponseCategory.values().length];
        // A NoSuchFieldError for one constant leaves only its slot at 0, and the later assignments
        // still run.
        try {
            map[ResponseCategory.MEDICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.LEGAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.TECHNICAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.FINANCIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.SCIENTIFIC.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.CREATIVE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.CODING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.EDUCATIONAL.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.PERSONAL.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            map[ResponseCategory.GENERAL.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$data$ResponseCategory = map;
    }
}
