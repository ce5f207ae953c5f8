/*
 * ScribeBase event that holds the text of a generated note. Two events are equal when their note
 * strings are equal, and a null note makes hashCode throw.
 */
package com.torsario.parsai.scribe;

/**
 * Event carrying the generated note.
 */
public final class NoteGenerated extends ScribeBase {
    public final String note;

    public NoteGenerated(String note) {
        this.note = note;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof NoteGenerated)) return false;
        NoteGenerated that = (NoteGenerated) o;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.note, that.note);
    }

    @Override
    public int hashCode() {
        return note.hashCode();
    }

    @Override
    public String toString() {
        // Prints as NoteGenerated(note=...), with the note text embedded verbatim.
        return new StringBuilder("NoteGenerated(note=").append(note).append(")").toString();
    }
}
