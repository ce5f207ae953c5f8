package com.torsario.parsai.voice;

/**
 * Stop command; saveNote is set when the phrase also asks to save or export the note.
 */
public final class SaveCommand extends VoiceIntent {
    public final boolean saveNote;

    public SaveCommand(boolean saveNote) {
        this.saveNote = saveNote;
    }

    /**
     * Two commands are equal exactly when saveNote matches, and hashCode follows the same rule.
     */
    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof SaveCommand && saveNote == ((SaveCommand) o).saveNote);
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(saveNote);
    }

    @Override
    public final String toString() {
        return "SaveCommand(saveNote=" + saveNote + ")";
    }
}
