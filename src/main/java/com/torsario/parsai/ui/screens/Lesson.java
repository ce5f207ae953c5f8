/*
 * Immutable value for one question in a lesson: its text, question type, answer options, the
 * correct answer, optional audio, a progress value and whether it is the final question. A short
 * constructor fills the audio and progress fields with defaults. copy derives a new instance that
 * changes only progress and the last-question flag and keeps the rest. Equality and hashing cover
 * all eight fields in the same order.
 */
package com.torsario.parsai.ui.screens;


import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Current lesson data
 */
public final class Lesson {

    public final String question;

    public final QuestionType questionType;

    public final List<String> options;

    public final String correctAnswer;

    public final boolean hasAudio;

    public final String audioUrl;

    public final float progress;

    public final boolean isLastQuestion;

    /**
     * Defaults are hasAudio false, audioUrl empty, progress 0.0f and isLastQuestion false, so
     * Lesson(q, t, opts, a) equals new Lesson(q, t, opts, a, false, "", 0.0f, false).
     */
    public Lesson(String question, QuestionType questionType, List<String> options, String correctAnswer) {
        this(question, questionType, options, correctAnswer, false, "", 0.0f, false);
    }

    public Lesson(String question, QuestionType questionType, List<String> options, String correctAnswer, boolean hasAudio, String audioUrl, float progress, boolean isLastQuestion) {
        this.question = question;
        this.questionType = questionType;
        this.options = options;
        this.correctAnswer = correctAnswer;
        this.hasAudio = hasAudio;
        this.audioUrl = audioUrl;
        this.progress = progress;
        this.isLastQuestion = isLastQuestion;
    }

    // Copies the lesson with a new progress value and last-question flag.
    public static Lesson copy(Lesson source, float progress, boolean isLastQuestion) {
        // The options list reference is passed through unchanged, so the copy and the source share
        // one list. For example, copy(l, 0.5f, true) yields a lesson identical to l except for
        // progress 0.5f and isLastQuestion true.
        return new Lesson(
            source.question,
            source.questionType,
            source.options,
            source.correctAnswer,
            source.hasAudio,
            source.audioUrl,
            progress,
            isLastQuestion
        );
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Lesson)) return false;
        Lesson other = (Lesson) o;
        if (!Intrinsics.areEqual(this.question, other.question)) return false;
        if (this.questionType != other.questionType) return false;
        if (!Intrinsics.areEqual(this.options, other.options)) return false;
        if (!Intrinsics.areEqual(this.correctAnswer, other.correctAnswer)) return false;
        if (this.hasAudio != other.hasAudio) return false;
        if (!Intrinsics.areEqual(this.audioUrl, other.audioUrl)) return false;
        // Float.compare makes a NaN progress equal to itself and keeps 0.0f and -0.0f distinct,
        // which matches Float.hashCode below.
        if (Float.compare(this.progress, other.progress) != 0) return false;
        if (this.isLastQuestion != other.isLastQuestion) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every reference field, including options and audioUrl, is dereferenced, so all of them
        // must be non-null for hashCode to succeed.
        int hash = this.question.hashCode() * 31;
        hash = (this.questionType.hashCode() + hash) * 31;
        hash = ((this.options).hashCode() + hash) * 31;
        hash = ((this.correctAnswer).hashCode() + hash) * 31;
        hash = (Boolean.hashCode(this.hasAudio) + hash) * 31;
        hash = ((this.audioUrl).hashCode() + hash) * 31;
        hash = (Float.hashCode(this.progress) + hash) * 31;
        return Boolean.hashCode(this.isLastQuestion) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Lesson(question=");
        sb.append(this.question);
        sb.append(", questionType=");
        sb.append(this.questionType);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", correctAnswer=");
        sb.append(this.correctAnswer);
        sb.append(", hasAudio=");
        sb.append(this.hasAudio);
        sb.append(", audioUrl=");
        sb.append(this.audioUrl);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", isLastQuestion=");
        return sb.append(this.isLastQuestion).append(")").toString();
    }
}
