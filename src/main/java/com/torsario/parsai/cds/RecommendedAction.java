/*
 * Immutable action suggestion that pairs an ActionType and a description with optional order
 * details; equals, hashCode and toString cover all three fields.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Recommended action.
 */
public final class RecommendedAction {
    public final ActionType type;
    public final String description;
    public final SuggestedOrder orderDetails;

    public RecommendedAction(ActionType type, String description, SuggestedOrder orderDetails) {
        this.type = type;
        this.description = description;
        this.orderDetails = orderDetails;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecommendedAction)) return false;
        RecommendedAction that = (RecommendedAction) o;
        // type is compared by identity, as an enum constant.
        if (type != that.type) return false;
        if (!Intrinsics.areEqual(description, that.description)) return false;
        if (!Intrinsics.areEqual(orderDetails, that.orderDetails)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // type and description are hashed without a null check, so only orderDetails may be null;
        // a null orderDetails hashes as 0 and is equal only to another null.
        int result = type.hashCode();
        result = 31 * result + description.hashCode();
        result = 31 * result + (orderDetails != null ? orderDetails.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RecommendedAction(" +
            "type=" + type +
            ", description=" + description +
            ", orderDetails=" + orderDetails +
            ")";
    }

}
