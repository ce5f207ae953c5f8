/*
 * Immutable set of nine highlighting colors, one per token kind plus a default, each kept as a
 * Compose Color in packed long form. Equality checks all nine through Color.equals_impl0, hashCode
 * folds them in a fixed order, and toString prints each through Color.toString_impl.
 */
package com.torsario.parsai.ui.components;

import androidx.compose.ui.graphics.Color;


public final class SyntaxColors {
    /**
     * Fields hold raw long values, so comparison and printing go through the Color helpers instead
     * of treating them as plain numbers.
     */
    public final long comment;
    public final long defaultColor;
    public final long function;
    public final long keyword;
    public final long number;
    public final long operator;
    public final long property;
    public final long string;
    public final long type;

    /**
     * Parameters arrive as keyword, string, number, comment, function, type, operator, property,
     * defaultColor. This is also the order that equals, hashCode and toString use, not the
     * alphabetical field order above.
     */
    public SyntaxColors(long keyword, long string, long number, long comment, long function, long type, long operator, long property, long defaultColor) {
        this.keyword = keyword;
        this.string = string;
        this.number = number;
        this.comment = comment;
        this.function = function;
        this.type = type;
        this.operator = operator;
        this.property = property;
        this.defaultColor = defaultColor;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyntaxColors)) {
            return false;
        }
        SyntaxColors syntaxColors = (SyntaxColors) obj;
        // True only when all nine colors match; the chain stops at the first difference.
        return Color.equals_impl0(this.keyword, syntaxColors.keyword) && Color.equals_impl0(this.string, syntaxColors.string) && Color.equals_impl0(this.number, syntaxColors.number) && Color.equals_impl0(this.comment, syntaxColors.comment) && Color.equals_impl0(this.function, syntaxColors.function) && Color.equals_impl0(this.type, syntaxColors.type) && Color.equals_impl0(this.operator, syntaxColors.operator) && Color.equals_impl0(this.property, syntaxColors.property) && Color.equals_impl0(this.defaultColor, syntaxColors.defaultColor);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Folds with multiplier 31 starting at keyword: h = hash(keyword), then h = h*31 +
        // hash(next) through string, number, comment, function, type, operator, property and
        // defaultColor, wrapping on int overflow. For example, a keyword hash of 1 and a string
        // hash of 2 give 33 after the second step.
        return Color.hashCode_impl(this.defaultColor) + (Long.hashCode(this.property) + (Long.hashCode(this.operator) + (Long.hashCode(this.type) + (Long.hashCode(this.function) + (Long.hashCode(this.comment) + (Long.hashCode(this.number) + (Long.hashCode(this.string) + Color.hashCode_impl(this.keyword) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        // Each long is turned into its Color text first, since appending the raw long would print
        // a plain number.
        String keywordText = Color.toString_impl(this.keyword);
        String stringText = Color.toString_impl(this.string);
        String numberText = Color.toString_impl(this.number);
        String commentText = Color.toString_impl(this.comment);
        String functionText = Color.toString_impl(this.function);
        String typeText = Color.toString_impl(this.type);
        String operatorText = Color.toString_impl(this.operator);
        String propertyText = Color.toString_impl(this.property);
        String defaultText = Color.toString_impl(this.defaultColor);
        StringBuilder sb = androidx.compose.runtime.changelist.a.k("SyntaxColors(keyword=", keywordText, ", string=", stringText, ", number=");
        androidx.compose.runtime.changelist.a.C(sb, numberText, ", comment=", commentText, ", function=");
        androidx.compose.runtime.changelist.a.C(sb, functionText, ", type=", typeText, ", operator=");
        androidx.compose.runtime.changelist.a.C(sb, operatorText, ", property=", propertyText, ", default=");
        // The defaultColor field is labelled default in the text, and the closing parenthesis ends
        // the string.
        return sb.append(defaultText).append(")").toString();
    }
}
