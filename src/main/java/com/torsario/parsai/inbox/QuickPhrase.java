/*
 * Immutable reusable text snippet with an id, a name, a text and a category. The constructor marks
 * it as not personal and sets usageCount to 0. equals compares all six fields, hashCode folds them
 * in the same order, and toString prints them all.
 */
package com.torsario.parsai.inbox;

import kotlin.jvm.internal.Intrinsics;

public final class QuickPhrase {
    public final java.lang.String phraseId;
    public final java.lang.String phraseName;
    public final java.lang.String text;
    public final java.lang.String category;
    public final boolean isPersonal;
    /**
     * usageCount is final, so an instance keeps the count it was built with.
     */
    public final int usageCount;
    
    public QuickPhrase(java.lang.String phraseId, java.lang.String phraseName,
    java.lang.String text, java.lang.String category) {
        super();
        this.phraseId = phraseId;
        this.phraseName = phraseName;
        this.text = text;
        this.category = category;
        this.isPersonal = false;
        // No argument sets isPersonal or usageCount, so instances from this constructor are
        // non-personal with a count of 0.
        this.usageCount = 0;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuickPhrase)) {
            return false;
        }
        QuickPhrase that = (QuickPhrase) other;
        // Strings are matched with null-safe areEqual. The boolean and int fields are compared
        // directly.
        if (!Intrinsics.areEqual(phraseId, that.phraseId)) {
            return false;
        }
        if (!Intrinsics.areEqual(phraseName, that.phraseName)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, that.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, that.category)) {
            return false;
        }
        if (isPersonal != that.isPersonal) {
            return false;
        }
        return usageCount == that.usageCount;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // All four strings are dereferenced directly, so hashCode throws NullPointerException if
        // any of them is null.
        int result = phraseId.hashCode() * 31;
        result = (phraseName.hashCode() + result) * 31;
        result = (text.hashCode() + result) * 31;
        result = (category.hashCode() + result) * 31;
        result = (Boolean.hashCode(isPersonal) + result) * 31;
        // Integer.hashCode returns the int itself, so with usageCount 0 this final step adds
        // nothing.
        return java.lang.Integer.hashCode(usageCount) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return new java.lang.StringBuilder("QuickPhrase(id=").append(phraseId)
                .append(", name=").append(phraseName).append(", text=").append(text)
                .append(", category=").append(category).append(", isPersonal=").append(isPersonal)
                .append(", usageCount=").append(usageCount).append(")").toString();
    }
}
