/*
 * Immutable details of an order the engine can propose: a type, a name, an optional code and
 * optional instructions. toCareGapAlert uses the name as an alert's recommendation.
 */
package com.torsario.parsai.cds;

import kotlin.jvm.internal.Intrinsics;

/**
 * Suggested order details.
 */
public final class SuggestedOrder {
    public final OrderType orderType;
    public final String orderName;
    public final String orderCode;
    public final String instructions;

    public SuggestedOrder(OrderType orderType, String orderName, String orderCode, String instructions) {
        this.orderType = orderType;
        this.orderName = orderName;
        this.orderCode = orderCode;
        this.instructions = instructions;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuggestedOrder)) return false;
        SuggestedOrder that = (SuggestedOrder) o;
        // orderType is compared by identity, as an enum constant.
        if (orderType != that.orderType) return false;
        if (!Intrinsics.areEqual(orderName, that.orderName)) return false;
        if (!Intrinsics.areEqual(orderCode, that.orderCode)) return false;
        if (!Intrinsics.areEqual(instructions, that.instructions)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // orderType and orderName are hashed without a null check, so they must be non-null;
        // orderCode and instructions hash as 0 when null.
        int result = orderType.hashCode();
        result = 31 * result + orderName.hashCode();
        result = 31 * result + (orderCode != null ? orderCode.hashCode() : 0);
        result = 31 * result + (instructions != null ? instructions.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append("SuggestedOrder(orderType=").append(orderType).append(", orderName=").append(orderName).append(", orderCode=").append(orderCode).append(", instructions=").append(instructions).append(")").toString();
    }

}
