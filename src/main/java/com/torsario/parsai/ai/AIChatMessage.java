/*
 * Holds one chat message as a role plus text content, with an optional name and image payload that
 * Gson writes under the keys "name" and "image_data". It behaves as a value type: equals, hashCode
 * and toString all cover the same four fields.
 */
package com.torsario.parsai.ai;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AIChatMessage {
    public final ChatRole role;
    public final String content;
    /**
     * The only constructor sets both optional fields to null, so a message built here carries just
     * role and content.
     */
    @SerializedName("name")
    @androidx.annotation.Nullable
    private final String name;
    @SerializedName("image_data")
    @androidx.annotation.Nullable
    private final String imageData;

    public AIChatMessage(ChatRole role, String content) {
        name = null;
        imageData = null;
        this.role = role;
        this.content = content;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AIChatMessage)) return false;
        AIChatMessage aIChatMessage = (AIChatMessage) o;
        if (role != aIChatMessage.role) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null name
        // matches only another null name.
        if (!Intrinsics.areEqual(content, aIChatMessage.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, aIChatMessage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageData, aIChatMessage.imageData)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds role, content, name and imageData in that order with the factor 31. role and
        // content are dereferenced without a check and must be non-null; a null name or imageData
        // adds 0.
        int roleContentHash = ((role.hashCode() * 31) + content.hashCode()) * 31;
        String nameValue = name;
        int result = (roleContentHash + (nameValue == null ? 0 : nameValue.hashCode())) * 31;
        String imageDataValue = imageData;
        return result + (imageDataValue != null ? imageDataValue.hashCode() : 0);
    }

    public String toString() {
        ChatRole chatRole = role;
        String contentValue = content;
        String nameValue = name;
        String imageDataValue = imageData;

        StringBuilder builder =
                new StringBuilder().append("AIChatMessage(role=").append(chatRole).append(", content=").append(contentValue).append(", name=").append(nameValue);
        builder.append(", imageData=").append(imageDataValue).append(")");
        return builder.toString();
    }
}
