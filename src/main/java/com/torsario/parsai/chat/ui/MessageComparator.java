/*
 * Orders two items first by a delegate Comparator and, only when the delegate reports a tie, by a
 * second key chosen by the kind number. Kind 0 admits no tie, kinds 1 to 3 read InboxMessage
 * timestamps, and every other kind reads PendingOrder creation times. Both the kind and the
 * delegate are set once in the constructor and never change afterwards.
 */
package com.torsario.parsai.chat.ui;

import kotlin.comparisons.ComparisonsKt;
import com.torsario.parsai.inbox.InboxMessage;
import com.torsario.parsai.orders.PendingOrder;

import java.util.Comparator;

public final class MessageComparator implements Comparator {

    /**
     * Selects the tie-break used in compare; every value outside 0 to 3, negatives included, falls
     * to the creation-time branch.
     */
    public final int kind;

    public final Comparator delegate;

    public MessageComparator(int kind, Comparator delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Uses the delegate first; on a tie, kinds 1-3 compare inbox message timestamps
    // and the others compare order creation times, with the arguments swapped.
    @Override // java.util.Comparator
    public final int compare(Object o1, Object o2) {
        switch (this.kind) {
            case 0: {
                // Kind 0 throws on any tie, so a delegate that can report
                // equality must not be paired with kind 0.
                int baseCmp = this.delegate.compare(o1, o2);
                if (baseCmp == 0) {
                    throw null;
                }
                return baseCmp;
            }

            case 1: {
                int baseCmp = this.delegate.compare(o1, o2);
                if (baseCmp == 0) {
                    // Example: the delegate returns 0 and o1's timestamp compares below o2's (say
                    // 100 against 200), so compareValues(200, 100) is positive and o2 sorts ahead
                    // of o1. The casts run only on a tie, so an item that is not an InboxMessage
                    // raises ClassCastException only then.
                    baseCmp = ComparisonsKt.compareValues(((InboxMessage) o2).getTimestamp(), ((InboxMessage) o1).getTimestamp());
                }
                return baseCmp;
            }

            case 2: {
                int baseCmp = this.delegate.compare(o1, o2);
                if (baseCmp == 0) {
                    baseCmp = ComparisonsKt.compareValues(((InboxMessage) o2).getTimestamp(), ((InboxMessage) o1).getTimestamp());
                }
                return baseCmp;
            }

            case 3: {
                int baseCmp = this.delegate.compare(o1, o2);
                if (baseCmp == 0) {
                    baseCmp = ComparisonsKt.compareValues(((InboxMessage) o2).getTimestamp(), ((InboxMessage) o1).getTimestamp());
                }
                return baseCmp;
            }

            case 4: {
                int baseCmp = this.delegate.compare(o1, o2);
                if (baseCmp == 0) {
                    baseCmp = ComparisonsKt.compareValues(((PendingOrder) o2).getCreatedAt(), ((PendingOrder) o1).getCreatedAt());
                }
                return baseCmp;
            }

            default: {
                int baseCmp = this.delegate.compare(o1, o2);
                if (baseCmp == 0) {
                    baseCmp = ComparisonsKt.compareValues(((PendingOrder) o2).getCreatedAt(), ((PendingOrder) o1).getCreatedAt());
                }
                return baseCmp;
            }
        }
    }
}
