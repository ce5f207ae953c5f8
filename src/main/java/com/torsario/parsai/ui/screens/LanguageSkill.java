/*
 * Immutable value describing one skill tile in language learning: identity, labels, icon, a packed
 * color, a progress value, a lock flag and the lesson type it opens. Equality compares every
 * field, and hashCode mixes the same fields in the same order. toString renders the color through
 * a helper instead of printing the raw long.
 */
package com.torsario.parsai.ui.screens;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

/**
 * Language learning skill
 */
public final class LanguageSkill {

    public final String id;

    public final String name;

    public final String description;

    public final ImageVector icon;

    /**
     * Color is stored as a raw long. equals compares it numerically, and it is hashed with
     * Long.hashCode, which XORs its upper and lower 32 bits.
     */
    public final long color;

    public final float progress;

    public final boolean isLocked;

    public final LessonType lessonType;

    public LanguageSkill(String id, String name, String description, ImageVector icon, long color, float progress, boolean isLocked, LessonType lessonType) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.icon = icon;
        this.color = color;
        this.progress = progress;
        this.isLocked = isLocked;
        this.lessonType = lessonType;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LanguageSkill)) return false;
        LanguageSkill other = (LanguageSkill) o;
        if (!Intrinsics.areEqual(this.id, other.id)) return false;
        if (!Intrinsics.areEqual(this.name, other.name)) return false;
        if (!Intrinsics.areEqual(this.description, other.description)) return false;
        if (!Intrinsics.areEqual(this.icon, other.icon)) return false;
        if (this.color != other.color) return false;
        // Float.compare treats NaN as equal to NaN and keeps 0.0f apart from -0.0f, which keeps
        // equals consistent with Float.hashCode below.
        if (Float.compare(this.progress, other.progress) != 0) return false;
        if (this.isLocked != other.isLocked) return false;
        if (this.lessonType != other.lessonType) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Every reference field is dereferenced, so hashCode needs all of them to be non-null,
        // even though equals tolerates nulls through areEqual.
        int hash = this.id.hashCode() * 31;
        hash = ((this.name).hashCode() + hash) * 31;
        hash = ((this.description).hashCode() + hash) * 31;
        hash = (this.icon.hashCode() + hash) * 31;
        hash = (Long.hashCode(this.color) + hash) * 31;
        hash = (Float.hashCode(this.progress) + hash) * 31;
        hash = (Boolean.hashCode(this.isLocked) + hash) * 31;
        return this.lessonType.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Color goes through colorText first, and that result, not the raw long, is appended after
        // "color=".
        String colorString = LanguageSkillColorKt.colorText(this.color);
        StringBuilder sb = new StringBuilder("LanguageSkill(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", color=");
        sb.append(colorString);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", isLocked=");
        sb.append(this.isLocked);
        sb.append(", lessonType=");
        sb.append(this.lessonType);
        sb.append(")");
        return sb.toString();
    }
}
