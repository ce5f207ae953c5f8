package com.torsario.parsai.ui.screens;

import com.torsario.parsai.data.LanguageLevel;

import format.CompositeKeyUpdater;

import util.Equality;

import java.util.List;

/**
 * Immutable snapshot of the learning screen; every change goes through copy, producing a new
 * instance that equals can compare against the previous one.
 */
public final class LanguageLearningUiState {

    public final String languageCode;

    public final String languageName;

    public final LanguageLevel level;

    public final com.torsario.parsai.ui.screens.LearningScreenState currentScreen;

    /**
     * Compared and hashed like the other counters; nothing here checks it for negative values.
     */
    public final int streak;

    public final int totalXP;

    public final int dailyXP;

    /**
     * No range check here; dailyXP may exceed it or it may be zero.
     */
    public final int dailyGoal;

    public final List<com.torsario.parsai.ui.screens.LanguageSkill> skills;

    /**
     * Nullable, as are currentPhrase below; equals and hashCode treat null as an ordinary value.
     */
    public final com.torsario.parsai.ui.screens.Lesson currentLesson;

    public final List<com.torsario.parsai.ui.screens.ConversationMessage> conversationMessages;

    public final com.torsario.parsai.ui.screens.PracticePhrase currentPhrase;

    /**
     * Hashed without a null check, so it must be non-null; an empty string is allowed.
     */
    public final String userTranscript;

    /**
     * Compared with Float.compare, so NaN equals NaN and 0.0 differs from -0.0.
     */
    public final float pronunciationScore;

    public final boolean isRecording;

    public final int xpEarned;

    public final int correctAnswers;

    public final int totalQuestions;

    public LanguageLearningUiState(String languageCode, String languageName, LanguageLevel level, com.torsario.parsai.ui.screens.LearningScreenState currentScreen, int streak, int totalXP, int dailyXP, int dailyGoal, List<com.torsario.parsai.ui.screens.LanguageSkill> skills, com.torsario.parsai.ui.screens.Lesson currentLesson, List<com.torsario.parsai.ui.screens.ConversationMessage> conversationMessages, com.torsario.parsai.ui.screens.PracticePhrase currentPhrase, String userTranscript, float pronunciationScore, boolean isRecording, int xpEarned, int correctAnswers, int totalQuestions) {
        this.languageCode = languageCode;
        this.languageName = languageName;
        this.level = level;
        this.currentScreen = currentScreen;
        this.streak = streak;
        this.totalXP = totalXP;
        this.dailyXP = dailyXP;
        this.dailyGoal = dailyGoal;
        this.skills = skills;
        this.currentLesson = currentLesson;
        this.conversationMessages = conversationMessages;
        this.currentPhrase = currentPhrase;
        this.userTranscript = userTranscript;
        this.pronunciationScore = pronunciationScore;
        this.isRecording = isRecording;
        this.xpEarned = xpEarned;
        this.correctAnswers = correctAnswers;
        this.totalQuestions = totalQuestions;
    }

    // Each set bit of mask keeps the source's value for the matching field, in declaration order.
    public static LanguageLearningUiState copy(LanguageLearningUiState source, String languageCode, String languageName, LanguageLevel level, LearningScreenState currentScreen, int streak, int totalXP, int dailyXP, int dailyGoal, List skills, Lesson currentLesson, List conversationMessages, PracticePhrase currentPhrase, String userTranscript, float pronunciationScore, boolean isRecording, int xpEarned, int correctAnswers, int totalQuestions, int mask) {
        String languageCode2 = (mask & 1) != 0 ? source.languageCode : languageCode;
        String languageName2 = (mask & 2) != 0 ? source.languageName : languageName;
        LanguageLevel level2 = (mask & 4) != 0 ? source.level : level;
        LearningScreenState currentScreen2 = (mask & 8) != 0 ? source.currentScreen : currentScreen;
        int streak2 = (mask & 16) != 0 ? source.streak : streak;
        int totalXP2 = (mask & 32) != 0 ? source.totalXP : totalXP;
        int dailyXP2 = (mask & 64) != 0 ? source.dailyXP : dailyXP;
        int dailyGoal2 = (mask & 128) != 0 ? source.dailyGoal : dailyGoal;
        List skills2 = (mask & 256) != 0 ? source.skills : skills;
        Lesson currentLesson2 = (mask & 512) != 0 ? source.currentLesson : currentLesson;
        List conversationMessages2 = (mask & 1024) != 0 ? source.conversationMessages : conversationMessages;
        PracticePhrase currentPhrase2 = (mask & 2048) != 0 ? source.currentPhrase : currentPhrase;
        String userTranscript2 = (mask & 4096) != 0 ? source.userTranscript : userTranscript;
        float pronunciationScore2 = (mask & 8192) != 0 ? source.pronunciationScore : pronunciationScore;
        boolean isRecording2 = (mask & 16384) != 0 ? source.isRecording : isRecording;
        int xpEarned2 = (mask & 32768) != 0 ? source.xpEarned : xpEarned;
        int correctAnswers2 = (mask & 65536) != 0 ? source.correctAnswers : correctAnswers;
        // Bit 17 (131072) is the highest used; higher bits have no effect.
        int totalQuestions2 = (mask & 131072) != 0 ? source.totalQuestions : totalQuestions;
        return new LanguageLearningUiState(languageCode2, languageName2, level2, currentScreen2, streak2, totalXP2, dailyXP2, dailyGoal2, skills2, currentLesson2, conversationMessages2, currentPhrase2, userTranscript2, pronunciationScore2, isRecording2, xpEarned2, correctAnswers2, totalQuestions2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanguageLearningUiState)) return false;
        LanguageLearningUiState other = (LanguageLearningUiState) o;
        if (!Equality.areEqual(this.languageCode, other.languageCode)) return false;
        if (!Equality.areEqual(this.languageName, other.languageName)) return false;
        if (this.level != other.level) return false;
        if (this.currentScreen != other.currentScreen) return false;
        if (this.streak != other.streak) return false;
        if (this.totalXP != other.totalXP) return false;
        if (this.dailyXP != other.dailyXP) return false;
        if (this.dailyGoal != other.dailyGoal) return false;
        if (!Equality.areEqual(this.skills, other.skills)) return false;
        if (!Equality.areEqual(this.currentLesson, other.currentLesson)) return false;
        if (!Equality.areEqual(this.conversationMessages, other.conversationMessages)) return false;
        if (!Equality.areEqual(this.currentPhrase, other.currentPhrase)) return false;
        if (!Equality.areEqual(this.userTranscript, other.userTranscript)) return false;
        if (Float.compare(this.pronunciationScore, other.pronunciationScore) != 0) return false;
        if (this.isRecording != other.isRecording) return false;
        if (this.xpEarned != other.xpEarned) return false;
        if (this.correctAnswers != other.correctAnswers) return false;
        if (this.totalQuestions != other.totalQuestions) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // languageCode, languageName, level, currentScreen, skills and conversationMessages are
        // hashed without null checks, so they must be non-null.
        int hash = this.languageCode.hashCode() * 31;
        hash = androidx.compose.animation.a.h(this.languageName, hash, 31);
        hash = (this.level.hashCode() + hash) * 31;
        hash = (this.currentScreen.hashCode() + hash) * 31;
        hash = androidx.compose.animation.a.c(this.streak, hash, 31);
        hash = androidx.compose.animation.a.c(this.totalXP, hash, 31);
        hash = androidx.compose.animation.a.c(this.dailyXP, hash, 31);
        hash = androidx.compose.animation.a.c(this.dailyGoal, hash, 31);
        hash = androidx.compose.animation.a.i(this.skills, hash, 31);
        Lesson currentLesson = this.currentLesson;
        // Only currentLesson and currentPhrase are null-checked here; a null contributes 0.
        hash = (hash + (currentLesson == null ? 0 : currentLesson.hashCode())) * 31;
        hash = androidx.compose.animation.a.i(this.conversationMessages, hash, 31);
        PracticePhrase currentPhrase = this.currentPhrase;
        hash = (hash + (currentPhrase != null ? currentPhrase.hashCode() : 0)) * 31;
        hash = androidx.compose.animation.a.h(this.userTranscript, hash, 31);
        hash = androidx.compose.animation.a.b(this.pronunciationScore, hash, 31);
        hash = androidx.compose.animation.a.j(this.isRecording, hash, 31);
        hash = androidx.compose.animation.a.c(this.xpEarned, hash, 31);
        hash = androidx.compose.animation.a.c(this.correctAnswers, hash, 31);
        // The last field is added without a trailing multiply by 31, matching the usual 31-based
        // field hash.
        return Integer.hashCode(this.totalQuestions) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LanguageLearningUiState(languageCode=");
        sb.append(this.languageCode);
        sb.append(", languageName=");
        sb.append(this.languageName);
        sb.append(", level=");
        sb.append(this.level);
        sb.append(", currentScreen=");
        sb.append(this.currentScreen);
        sb.append(", streak=");
        sb.append(this.streak);
        sb.append(", totalXP=");
        sb.append(this.totalXP);
        sb.append(", dailyXP=");
        sb.append(this.dailyXP);
        sb.append(", dailyGoal=");
        sb.append(this.dailyGoal);
        sb.append(", skills=");
        sb.append(this.skills);
        sb.append(", currentLesson=");
        sb.append(this.currentLesson);
        sb.append(", conversationMessages=");
        sb.append(this.conversationMessages);
        sb.append(", currentPhrase=");
        sb.append(this.currentPhrase);
        sb.append(", userTranscript=");
        sb.append(this.userTranscript);
        sb.append(", pronunciationScore=");
        sb.append(this.pronunciationScore);
        sb.append(", isRecording=");
        sb.append(this.isRecording);
        sb.append(", xpEarned=");
        sb.append(this.xpEarned);
        sb.append(", correctAnswers=");
        sb.append(this.correctAnswers);
        sb.append(", totalQuestions=");
        return CompositeKeyUpdater.appendIntAndBuild(sb, this.totalQuestions, ")");
    }
}
