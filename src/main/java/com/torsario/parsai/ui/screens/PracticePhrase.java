/*
 * Immutable value pairing a phrase to pronounce with its translation and an audio URL, with
 * equality, hashing and toString over all three fields.
 */
package com.torsario.parsai.ui.screens;


import kotlin.jvm.internal.Intrinsics;

/**
 * Practice phrase for pronunciation
 */
public final class PracticePhrase {

    public final String text;

    public final String translation;

    public final String audioUrl;

    public PracticePhrase(String text, String translation) {
        this.text = text;
        this.translation = translation;
        // The only constructor always sets audioUrl to the empty string. As a result, two phrases
        // with the same text and translation are always equal and hash alike.
        this.audioUrl = "";
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PracticePhrase)) return false;
        PracticePhrase other = (PracticePhrase) o;
        if (!Intrinsics.areEqual(this.text, other.text)) return false;
        if (!Intrinsics.areEqual(this.translation, other.translation)) return false;
        if (!Intrinsics.areEqual(this.audioUrl, other.audioUrl)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Text and translation are dereferenced here, so both must be non-null, although equals
        // accepts nulls.
        int hash = this.text.hashCode() * 31;
        hash = ((this.translation).hashCode() + hash) * 31;
        return this.audioUrl.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PracticePhrase(text=");
        sb.append(this.text);
        sb.append(", translation=");
        sb.append(this.translation);
        sb.append(", audioUrl=");
        return sb.append(this.audioUrl).append(")").toString();
    }
}
