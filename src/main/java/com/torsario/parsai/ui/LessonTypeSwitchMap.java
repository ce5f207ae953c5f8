/*
 * Builds a table from LessonType ordinal to case number: VOCABULARY is 1 and GRAMMAR is 2. Any
 * other constant, or a missing one whose NoSuchFieldError is swallowed, stays 0.
 */
package com.torsario.parsai.ui;

import com.torsario.parsai.ui.screens.LessonType;

public abstract class LessonTypeSwitchMap {
    public static final int[] $SwitchMap$com$torsario$parsai$ui$screens$LessonType;

    static {
        int[] mapping = new int[LessonType.values().length];
        try {
            mapping[LessonType.VOCABULARY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LessonType.GRAMMAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$torsario$parsai$ui$screens$LessonType = mapping;
    }
}
