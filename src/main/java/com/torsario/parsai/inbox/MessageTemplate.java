/*
 * Immutable description of a reusable message template: id, name, subject, body, category and
 * message type. The constructor sets isActive to true. equals checks all seven fields, hashCode
 * folds them in the same order, and toString prints each one, including the full body text.
 */
package com.torsario.parsai.inbox;


import kotlin.jvm.internal.Intrinsics;

public final class MessageTemplate {
    public final java.lang.String templateId;
    public final java.lang.String templateName;
    public final java.lang.String subject;
    public final java.lang.String body;
    public final java.lang.String category;
    public final com.torsario.parsai.inbox.MessageType messageType;
    /**
     * isActive is final and only ever set by the constructor below.
     */
    public final boolean isActive;
    
    public MessageTemplate(java.lang.String templateId, java.lang.String templateName,
    java.lang.String subject, java.lang.String body, java.lang.String category,
    com.torsario.parsai.inbox.MessageType messageType) {
        super();
        this.templateId = templateId;
        this.templateName = templateName;
        this.subject = subject;
        this.body = body;
        this.category = category;
        this.messageType = messageType;
        // No argument controls isActive, so every template built through this constructor is
        // active.
        this.isActive = true;
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageTemplate)) {
            return false;
        }
        MessageTemplate that = (MessageTemplate) other;
        // Each string field is compared with null-safe areEqual, so two templates with null
        // subjects still count as equal on that field.
        if (!Intrinsics.areEqual(templateId, that.templateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(templateName, that.templateName)) {
            return false;
        }
        if (!Intrinsics.areEqual(subject, that.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, that.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(category, that.category)) {
            return false;
        }
        // messageType is compared by reference, not through areEqual.
        if (messageType != that.messageType) {
            return false;
        }
        return isActive == that.isActive;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        // Every reference field, messageType included, is dereferenced without a null check.
        // hashCode therefore throws NullPointerException if any of them is null, even though
        // equals would accept that instance.
        int result = templateId.hashCode() * 31;
        result = (templateName.hashCode() + result) * 31;
        result = (subject.hashCode() + result) * 31;
        result = (body.hashCode() + result) * 31;
        result = (category.hashCode() + result) * 31;
        result = (messageType.hashCode() + result) * 31;
        // The last field is added without a final multiply by 31. With isActive true,
        // Boolean.hashCode contributes 1231 here.
        return java.lang.Boolean.hashCode(isActive) + result;
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return new java.lang.StringBuilder("MessageTemplate(id=").append(templateId).append(", name=")
                .append(templateName).append(", subject=").append(subject).append(", body=").append(body)
                .append(", category=").append(category).append(", messageType=").append(messageType)
                .append(", isActive=").append(isActive).append(")").toString();
    }
}
