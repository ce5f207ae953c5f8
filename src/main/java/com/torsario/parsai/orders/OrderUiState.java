/*
 * Holds one immutable snapshot of the order screen: a loading flag, the chosen order type, order
 * history, pending orders, four order-set lists, the applied set, created and cancelled success
 * flags, the last created id, error text, fasting, pregnancy, creatinine and contrast flags, a
 * duplicate-test warning and a generated referral letter. Changes are made by building a new
 * instance with the static copy, which takes each of the nineteen fields either from its argument
 * or from an existing state, as a bit mask selects. equals, hashCode and toString all cover the
 * same nineteen fields in declaration order.
 */
package com.torsario.parsai.orders;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class OrderUiState {
    public final boolean isLoading;
    /**
     * May be null: hashCode null-checks it, and equals compares it by identity.
     */
    public final OrderType currentOrderType;
    /**
     * This list and the following list fields up to orderSetSearchResults must be non-null
     * whenever the state is hashed, because hashCode calls their hashCode directly.
     */
    public final List<OrderHistoryItem> orderHistory;
    public final List<PendingOrder> pendingOrders;
    public final List<OrderSet> orderSets;
    public final List<OrderSet> favoriteOrderSets;
    public final List<OrderSet> recentOrderSets;
    public final List<OrderSet> orderSetSearchResults;
    /**
     * Nullable. hashCode counts null as 0 and otherwise uses OrderSet.hashCode, which itself needs
     * that set's own non-null fields.
     */
    public final OrderSet appliedOrderSet;
    /**
     * orderCreatedSuccess and orderCancelledSuccess are separate flags, selected in copy by bits
     * 0x200 and 0x400.
     */
    public final boolean orderCreatedSuccess;
    public final boolean orderCancelledSuccess;
    /**
     * lastCreatedOrderId, errorMessage, duplicateTestWarning and generatedReferralLetter may all
     * be null; each adds 0 to the hash when null.
     */
    public final String lastCreatedOrderId;
    public final String errorMessage;
    /**
     * The four show flags are independent booleans; copy selects them with bits 0x2000 through
     * 0x10000, in this order.
     */
    public final boolean showFastingWarning;
    public final boolean showPregnancyWarning;
    public final boolean showCreatinineWarning;
    public final boolean showContrastOptions;
    public final String duplicateTestWarning;
    public final String generatedReferralLetter;

    /**
     * Stores every argument as given, with no null checks or list copies, so list arguments stay
     * shared with the caller.
     */
    public OrderUiState(final boolean isLoading, final OrderType currentOrderType, final List orderHistory, final List pendingOrders, final List orderSets, final List favoriteOrderSets, final List recentOrderSets, final List orderSetSearchResults, final OrderSet appliedOrderSet, final boolean orderCreatedSuccess, final boolean orderCancelledSuccess, final String lastCreatedOrderId, final String errorMessage, final boolean showFastingWarning, final boolean showPregnancyWarning, final boolean showCreatinineWarning, final boolean showContrastOptions, final String duplicateTestWarning, final String generatedReferralLetter) {
        this.isLoading = isLoading;
        this.currentOrderType = currentOrderType;
        this.orderHistory = orderHistory;
        this.pendingOrders = pendingOrders;
        this.orderSets = orderSets;
        this.favoriteOrderSets = favoriteOrderSets;
        this.recentOrderSets = recentOrderSets;
        this.orderSetSearchResults = orderSetSearchResults;
        this.appliedOrderSet = appliedOrderSet;
        this.orderCreatedSuccess = orderCreatedSuccess;
        this.orderCancelledSuccess = orderCancelledSuccess;
        this.lastCreatedOrderId = lastCreatedOrderId;
        this.errorMessage = errorMessage;
        this.showFastingWarning = showFastingWarning;
        this.showPregnancyWarning = showPregnancyWarning;
        this.showCreatinineWarning = showCreatinineWarning;
        this.showContrastOptions = showContrastOptions;
        this.duplicateTestWarning = duplicateTestWarning;
        this.generatedReferralLetter = generatedReferralLetter;
    }

    // Each bit set in n keeps the current value of the matching field instead of the argument.
    public static OrderUiState copy(final OrderUiState orderUiState, final boolean b, final OrderType orderType, final List list, final List list2, final List list3, final List list4, final List list5, final ArrayList list6, final OrderSet orderSet, final boolean b2, final boolean b3, final String s, final String s2, final boolean b4, final boolean b5, final boolean b6, final boolean b7, final String s3, final String s4, final int n) {
        boolean isLoading = b;
        // The mask, not the argument's value, decides each field, so a placeholder false or null
        // argument is harmless when its bit is set.
        if ((n & 0x1) != 0x0) {
            isLoading = orderUiState.isLoading;
        }
        OrderType currentOrderType = orderType;
        if ((n & 0x2) != 0x0) {
            currentOrderType = orderUiState.currentOrderType;
        }
        List orderHistory = list;
        if ((n & 0x4) != 0x0) {
            orderHistory = orderUiState.orderHistory;
        }
        List pendingOrders = list2;
        if ((n & 0x8) != 0x0) {
            pendingOrders = orderUiState.pendingOrders;
        }
        // For list fields, the argument replaces the whole list reference; nothing is merged with
        // the existing list.
        List orderSets = list3;
        if ((n & 0x10) != 0x0) {
            orderSets = orderUiState.orderSets;
        }
        List favoriteOrderSets = list4;
        if ((n & 0x20) != 0x0) {
            favoriteOrderSets = orderUiState.favoriteOrderSets;
        }
        List recentOrderSets = list5;
        if ((n & 0x40) != 0x0) {
            recentOrderSets = orderUiState.recentOrderSets;
        }
        // This argument is declared ArrayList rather than List, so a caller replacing the search
        // results must supply an ArrayList or null.
        List orderSetSearchResults = list6;
        if ((n & 0x80) != 0x0) {
            orderSetSearchResults = orderUiState.orderSetSearchResults;
        }
        // Because nullness does not choose the branch, passing null with bit 0x100 clear removes
        // the applied order set.
        OrderSet appliedOrderSet = orderSet;
        if ((n & 0x100) != 0x0) {
            appliedOrderSet = orderUiState.appliedOrderSet;
        }
        boolean orderCreatedSuccess = b2;
        if ((n & 0x200) != 0x0) {
            orderCreatedSuccess = orderUiState.orderCreatedSuccess;
        }
        boolean orderCancelledSuccess = b3;
        if ((n & 0x400) != 0x0) {
            orderCancelledSuccess = orderUiState.orderCancelledSuccess;
        }
        String lastCreatedOrderId = s;
        if ((n & 0x800) != 0x0) {
            lastCreatedOrderId = orderUiState.lastCreatedOrderId;
        }
        // Likewise, passing null with bit 0x1000 clear clears errorMessage, while setting the bit
        // carries the old message over.
        String errorMessage = s2;
        if ((n & 0x1000) != 0x0) {
            errorMessage = orderUiState.errorMessage;
        }
        boolean showFastingWarning = b4;
        if ((n & 0x2000) != 0x0) {
            showFastingWarning = orderUiState.showFastingWarning;
        }
        boolean showPregnancyWarning = b5;
        if ((n & 0x4000) != 0x0) {
            showPregnancyWarning = orderUiState.showPregnancyWarning;
        }
        boolean showCreatinineWarning = b6;
        if ((n & 0x8000) != 0x0) {
            showCreatinineWarning = orderUiState.showCreatinineWarning;
        }
        boolean showContrastOptions = b7;
        if ((n & 0x10000) != 0x0) {
            showContrastOptions = orderUiState.showContrastOptions;
        }
        String duplicateTestWarning = s3;
        if ((n & 0x20000) != 0x0) {
            duplicateTestWarning = orderUiState.duplicateTestWarning;
        }
        String generatedReferralLetter = s4;
        // 0x40000 is bit 18, the highest bit read; any higher bits in n have no effect.
        if ((n & 0x40000) != 0x0) {
            generatedReferralLetter = orderUiState.generatedReferralLetter;
        }
        // Arguments go to the constructor in field order; reordering them here would silently swap
        // same-typed fields such as the boolean flags.
        return new OrderUiState(isLoading, currentOrderType, orderHistory, pendingOrders, orderSets, favoriteOrderSets, recentOrderSets, orderSetSearchResults, appliedOrderSet, orderCreatedSuccess, orderCancelledSuccess, lastCreatedOrderId, errorMessage, showFastingWarning, showPregnancyWarning, showCreatinineWarning, showContrastOptions, duplicateTestWarning, generatedReferralLetter);
    }

    @Override
    public boolean equals(final Object o) {
        // The first eighteen fields are tested in one condition and generatedReferralLetter in the
        // nested check, and both must pass. The enum is compared by identity and every other
        // reference through the null-safe Intrinsics.areEqual.
        if (this == o || (o instanceof OrderUiState && this.isLoading == ((OrderUiState)o).isLoading && this.currentOrderType == ((OrderUiState)o).currentOrderType && Intrinsics.areEqual(this.orderHistory, ((OrderUiState)o).orderHistory) && Intrinsics.areEqual(this.pendingOrders, ((OrderUiState)o).pendingOrders) && Intrinsics.areEqual(this.orderSets, ((OrderUiState)o).orderSets) && Intrinsics.areEqual(this.favoriteOrderSets, ((OrderUiState)o).favoriteOrderSets) && Intrinsics.areEqual(this.recentOrderSets, ((OrderUiState)o).recentOrderSets) && Intrinsics.areEqual(this.orderSetSearchResults, ((OrderUiState)o).orderSetSearchResults) && Intrinsics.areEqual(this.appliedOrderSet, ((OrderUiState)o).appliedOrderSet) && this.orderCreatedSuccess == ((OrderUiState)o).orderCreatedSuccess && this.orderCancelledSuccess == ((OrderUiState)o).orderCancelledSuccess && Intrinsics.areEqual(this.lastCreatedOrderId, ((OrderUiState)o).lastCreatedOrderId) && Intrinsics.areEqual(this.errorMessage, ((OrderUiState)o).errorMessage) && this.showFastingWarning == ((OrderUiState)o).showFastingWarning && this.showPregnancyWarning == ((OrderUiState)o).showPregnancyWarning && this.showCreatinineWarning == ((OrderUiState)o).showCreatinineWarning && this.showContrastOptions == ((OrderUiState)o).showContrastOptions && Intrinsics.areEqual(this.duplicateTestWarning, ((OrderUiState)o).duplicateTestWarning))) {
            if (Intrinsics.areEqual(this.generatedReferralLetter, ((OrderUiState)o).generatedReferralLetter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // n is the 0 used below when generatedReferralLetter is null.
        final int n = 0;
        // Each step adds one field's hash to the running value and multiplies by 31, in
        // declaration order. Example: isLoading true gives Boolean.hashCode 1231, and 1231 * 31 is
        // 38161; a null currentOrderType then adds 0, giving 38161 * 31 = 1182991 before
        // orderHistory is added.
        final int isLoading_hashCode = Boolean.hashCode(this.isLoading) * 31;
        final OrderType currentOrderType = this.currentOrderType;
        int hashCode2;
        if (currentOrderType == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = currentOrderType.hashCode();
        }
        final int currentOrderType_hashCode = (isLoading_hashCode + hashCode2) * 31;
        // The six lists are hashed without a null check, so each must be non-null. List.hashCode
        // depends on every element, so hashing a long history walks all of it.
        final int orderHistory_hashCode = (this.orderHistory.hashCode() + currentOrderType_hashCode) * 31;
        final int pendingOrders_hashCode = (this.pendingOrders.hashCode() + orderHistory_hashCode) * 31;
        final int orderSets_hashCode = (this.orderSets.hashCode() + pendingOrders_hashCode) * 31;
        final int favoriteOrderSets_hashCode = (this.favoriteOrderSets.hashCode() + orderSets_hashCode) * 31;
        final int recentOrderSets_hashCode = (this.recentOrderSets.hashCode() + favoriteOrderSets_hashCode) * 31;
        final int orderSetSearchResults_hashCode = (this.orderSetSearchResults.hashCode() + recentOrderSets_hashCode) * 31;
        final OrderSet appliedOrderSet = this.appliedOrderSet;
        int hashCode3;
        if (appliedOrderSet == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = appliedOrderSet.hashCode();
        }
        final int appliedOrderSet_hashCode = (orderSetSearchResults_hashCode + hashCode3) * 31;
        final int orderCreatedSuccess_hashCode = (Boolean.hashCode(this.orderCreatedSuccess) + appliedOrderSet_hashCode) * 31;
        final int orderCancelledSuccess_hashCode = (Boolean.hashCode(this.orderCancelledSuccess) + orderCreatedSuccess_hashCode) * 31;
        final String lastCreatedOrderId = this.lastCreatedOrderId;
        int hashCode4;
        if (lastCreatedOrderId == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = lastCreatedOrderId.hashCode();
        }
        final int lastCreatedOrderId_hashCode = (orderCancelledSuccess_hashCode + hashCode4) * 31;
        final String errorMessage = this.errorMessage;
        int hashCode7;
        if (errorMessage == null) {
            hashCode7 = 0;
        }
        else {
            hashCode7 = errorMessage.hashCode();
        }
        final int errorMessage_hashCode = (lastCreatedOrderId_hashCode + hashCode7) * 31;
        final int showFastingWarning_hashCode = (Boolean.hashCode(this.showFastingWarning) + errorMessage_hashCode) * 31;
        final int showPregnancyWarning_hashCode = (Boolean.hashCode(this.showPregnancyWarning) + showFastingWarning_hashCode) * 31;
        final int showCreatinineWarning_hashCode = (Boolean.hashCode(this.showCreatinineWarning) + showPregnancyWarning_hashCode) * 31;
        final int showContrastOptions_hashCode = (Boolean.hashCode(this.showContrastOptions) + showCreatinineWarning_hashCode) * 31;
        final String duplicateTestWarning = this.duplicateTestWarning;
        int hashCode5;
        if (duplicateTestWarning == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = duplicateTestWarning.hashCode();
        }
        // The running value may overflow and wrap around, as int arithmetic does; that is expected
        // and not an error.
        final int duplicateTestWarning_hashCode = (showContrastOptions_hashCode + hashCode5) * 31;
        final String generatedReferralLetter = this.generatedReferralLetter;
        int hashCode6 = n;
        if (generatedReferralLetter != null) {
            hashCode6 = generatedReferralLetter.hashCode();
        }
        // The last field is added without a trailing multiply by 31.
        return duplicateTestWarning_hashCode + hashCode6;
    }

    @Override
    public java.lang.String toString() {
        Object lastValue;
        // Appends every field in declaration order. Null references print as null, and the lists
        // and the applied set print through their own toString, so a large history gives a long
        // string.
        final StringBuilder sb = new StringBuilder();
        sb.append("OrderUiState(isLoading=");
        sb.append(this.isLoading);
        sb.append(", currentOrderType=");
        sb.append(this.currentOrderType);
        sb.append(", orderHistory=");
        sb.append(this.orderHistory);
        sb.append(", pendingOrders=");
        sb.append(this.pendingOrders);
        sb.append(", orderSets=");
        sb.append(this.orderSets);
        sb.append(", favoriteOrderSets=");
        sb.append(this.favoriteOrderSets);
        sb.append(", recentOrderSets=");
        sb.append(this.recentOrderSets);
        sb.append(", orderSetSearchResults=");
        sb.append(this.orderSetSearchResults);
        sb.append(", appliedOrderSet=");
        sb.append(this.appliedOrderSet);
        sb.append(", orderCreatedSuccess=");
        sb.append(this.orderCreatedSuccess);
        sb.append(", orderCancelledSuccess=");
        sb.append(this.orderCancelledSuccess);
        sb.append(", lastCreatedOrderId=");
        sb.append(this.lastCreatedOrderId);
        sb.append(", errorMessage=");
        sb.append(this.errorMessage);
        sb.append(", showFastingWarning=");
        sb.append(this.showFastingWarning);
        sb.append(", showPregnancyWarning=");
        sb.append(this.showPregnancyWarning);
        sb.append(", showCreatinineWarning=");
        sb.append(this.showCreatinineWarning);
        sb.append(", showContrastOptions=");
        sb.append(this.showContrastOptions);
        sb.append(", duplicateTestWarning=");
        sb.append(this.duplicateTestWarning);
        sb.append(", generatedReferralLetter=");
        lastValue = this.generatedReferralLetter;
        sb.append(lastValue);
        sb.append(")");
        return sb.toString();
    }
}
