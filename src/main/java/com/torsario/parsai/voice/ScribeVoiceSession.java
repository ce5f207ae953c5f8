/*
 * Immutable value describing one voice scribe session. It holds a session id, a note type, an
 * optional patient, a start time, a transcript list, and active and paused flags. The mask
 * constructor picks defaults from bits and always starts unpaused. The full constructor stores its
 * arguments as given. copyWithPaused builds a new instance that differs only in isPaused and
 * passes along the same transcripts list reference, so both sessions point at one list. Equality
 * and hashing cover all seven fields.
 */
package com.torsario.parsai.voice;

import com.torsario.parsai.medical.Patient2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ScribeVoiceSession {

    public final String sessionId;

    public final String noteType;

    public final Patient2 patient;
    public final long startTime;
    public final List<ScribeTranscript> transcripts;
    public final boolean isActive;
    public final boolean isPaused;

    // Bits of mask choose the defaults: 4 drops the patient, 8 stamps the current time, 16 starts an empty transcript list, 32 marks the session active
    public ScribeVoiceSession(String sessionId, String noteType, Patient2 patient, int mask) {
        // Example: mask 56 (8+16+32) keeps the patient, stamps the current time, creates an empty
        // list and marks the session active. Mask 0 keeps the patient, leaves startTime at 0 and
        // transcripts null, and marks the session inactive. Other bits are ignored.
        this(sessionId, noteType, (mask & 4) != 0 ? null : patient, (mask & 8) != 0 ? System.currentTimeMillis() : 0L, (mask & 16) != 0 ? new ArrayList() : null, (mask & 32) != 0, false);
    }

    /**
     * Copies every field except isPaused by reference, so the returned session shares the
     * original's transcripts list and patient object.
     */
    public static ScribeVoiceSession copyWithPaused(ScribeVoiceSession session, boolean isPaused) {
        String sessionId = session.sessionId;
        String noteType = session.noteType;
        Patient2 patient = session.patient;
        long startTime = session.startTime;
        List transcripts = session.transcripts;
        boolean isActive = session.isActive;
        return new ScribeVoiceSession(sessionId, noteType, patient, startTime, transcripts, isActive, isPaused);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScribeVoiceSession)) {
            return false;
        }
        ScribeVoiceSession scribeVoiceSession = (ScribeVoiceSession) obj;
        // Transcripts are compared with List.equals, element by element, so two sessions built
        // over separate but equal lists are equal.
        return Objects.equals(this.sessionId, scribeVoiceSession.sessionId) && Objects.equals(this.noteType, scribeVoiceSession.noteType) && Objects.equals(this.patient, scribeVoiceSession.patient) && this.startTime == scribeVoiceSession.startTime && Objects.equals(this.transcripts, scribeVoiceSession.transcripts) && this.isActive == scribeVoiceSession.isActive && this.isPaused == scribeVoiceSession.isPaused;
    }

    @Override
    public final int hashCode() {
        // The patient is the only field guarded for null; a null patient contributes 0 to the
        // hash. The fields are folded as sessionId, noteType, patient, startTime, transcripts,
        // isActive, isPaused, each step multiplied by 31.
        int hash = (this.noteType.hashCode() + this.sessionId.hashCode() * 31) * 31;
        Patient2 patient = this.patient;
        return Boolean.hashCode(this.isPaused) + (Boolean.hashCode(this.isActive) + (this.transcripts.hashCode() + (Long.hashCode(this.startTime) + (hash + (patient == null ? 0 : patient.hashCode())) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScribeVoiceSession(sessionId=");
        sb.append(this.sessionId);
        sb.append(", noteType=");
        sb.append(this.noteType);
        sb.append(", patient=");
        sb.append(this.patient);
        sb.append(", startTime=");
        sb.append(this.startTime);
        sb.append(", transcripts=");
        sb.append(this.transcripts);
        sb.append(", isActive=");
        sb.append(this.isActive);
        sb.append(", isPaused=");
        return sb.append(this.isPaused).append(")").toString();
    }

    /**
     * Stores the arguments without checks or copies; the caller keeps ownership of the transcripts
     * list it passes in.
     */
    public ScribeVoiceSession(String sessionId, String noteType, Patient2 patient, long startTime, List transcripts, boolean isActive, boolean isPaused) {
        this.sessionId = sessionId;
        this.noteType = noteType;
        this.patient = patient;
        this.startTime = startTime;
        this.transcripts = transcripts;
        this.isActive = isActive;
        this.isPaused = isPaused;
    }
}
