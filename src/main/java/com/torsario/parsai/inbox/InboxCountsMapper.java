/*
 * Sits between an upstream flow and a downstream collector. Depending on mode, it either filters a
 * list of InboxResultEntity rows or reduces a list of InboxMessage values to an InboxCounts
 * snapshot. emit casts each value to a List and delegates to emitTransformed, which sends one
 * value downstream for each upstream list. The mode is fixed at construction, so each list's
 * elements must match it: entities for modes 0 and 1, messages otherwise, or the casts throw
 * ClassCastException.
 */
package com.torsario.parsai.inbox;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Transforms each emitted list before passing it downstream: mode 0 keeps abnormal or
 * critical results, mode 1 keeps unreviewed results, any other mode emits the counts
 * of the messages that are not archived.
 */
public final class InboxCountsMapper implements FlowCollector {
    /**
     * Selects the transform. Every value other than 0 and 1 takes the counting branch.
     */
    public final int mode;
    public final FlowCollector downstream;

    public InboxCountsMapper(FlowCollector downstream, int mode) {
        this.mode = mode;
        this.downstream = downstream;
    }

    /**
     * Builds a new list or InboxCounts on each call and reads the input list without changing it.
     */
    public final Object emitTransformed(List list, Continuation continuation) {
        switch (mode) {
            case 0: {
                ArrayList<Object> filtered = new ArrayList<>();
                for (Object item : (Iterable<?>) list) {
                    InboxResultEntity entity = (InboxResultEntity) item;
                    // An entity is dropped only when it is neither abnormal nor critical; either
                    // flag alone keeps it.
                    if (!entity.isAbnormal() && !entity.isCritical()) {
                        continue;
                    }
                    filtered.add(item);
                }
                Object result = downstream.emit(filtered, continuation);
                // COROUTINE_SUSPENDED is passed back unchanged so the calling coroutine suspends
                // until downstream resumes. Any other return becomes Unit.
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            case 1: {
                ArrayList<Object> filtered = new ArrayList<>();
                for (Object item : (Iterable<?>) list) {
                    // A null reviewer id marks a result as unreviewed, and any non-null id drops
                    // it.
                    if (((InboxResultEntity) item).getReviewedById() == null) {
                        filtered.add(item);
                    }
                }
                Object result = downstream.emit(filtered, continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
            default: {
                // Archived messages are removed before anything is counted, so the total and every
                // folder count cover only active messages. For example, five messages with two
                // archived give total 3.
                ArrayList<InboxMessage> active = new ArrayList<>();
                for (Object item : (Iterable<?>) list) {
                    InboxMessage message = (InboxMessage) item;
                    if (!message.isArchived()) {
                        active.add(message);
                    }
                }
                int total = active.size();
                int patient = 0;
                for (InboxMessage message : active) {
                    // Each folder gets its own pass over the active list. Pre-incrementing and
                    // then testing for a negative value catches an int wrapping past
                    // Integer.MAX_VALUE, and the code throws instead of reporting a negative
                    // count.
                    if (message.getMessageType() == MessageType.PATIENT_MESSAGE && ++patient < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int staff = 0;
                for (InboxMessage message : active) {
                    if (message.getMessageType() == MessageType.STAFF_MESSAGE && ++staff < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int results = 0;
                for (InboxMessage message : active) {
                    // Results, and refills below, use the message's own predicates instead of
                    // comparing the message type.
                    if (message.isResult() && ++results < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int orders = 0;
                for (InboxMessage message : active) {
                    if (message.getMessageType() == MessageType.ORDER && ++orders < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int refills = 0;
                for (InboxMessage message : active) {
                    if (message.isRefill() && ++refills < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int tasks = 0;
                for (InboxMessage message : active) {
                    if (message.getMessageType() == MessageType.TASK && ++tasks < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int priorAuth = 0;
                for (InboxMessage message : active) {
                    if (message.getMessageType() == MessageType.PRIOR_AUTH && ++priorAuth < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int referrals = 0;
                for (InboxMessage message : active) {
                    if (message.getMessageType() == MessageType.REFERRAL && ++referrals < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int telephone = 0;
                for (InboxMessage message : active) {
                    if (message.getMessageType() == MessageType.TELEPHONE_ENCOUNTER && ++telephone < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                int critical = 0;
                for (InboxMessage message : active) {
                    // Critical depends on STAT priority, not type, so a STAT message of a counted
                    // type adds to both its type's count and this one.
                    if (message.getPriority() == MessagePriority.STAT && ++critical < 0) {
                        CollectionsKt.throwCountOverflow();
                    }
                }
                // Exactly one snapshot goes downstream for each upstream list.
                Object result = downstream.emit(new InboxCounts(total, patient, staff, results, orders, refills, tasks, priorAuth, referrals, telephone, critical), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // All three cases make the same call. A value that is not a List throws ClassCastException
        // at the cast.
        switch (mode) {
            case 0:
                return emitTransformed((List) value, continuation);
            case 1:
                return emitTransformed((List) value, continuation);
            default:
                return emitTransformed((List) value, continuation);
        }
    }
}
