/*
 * Implements a Flow whose collect behaviour is picked by kind. Kinds 0 to 7 collect an upstream
 * Flow held in source, wrapping the downstream collector in a class chosen by kind. Any other kind
 * emits source itself as the only value. Each branch forwards the coroutine-suspended marker when
 * the call suspends and returns Unit otherwise, which is how this hand-written suspending collect
 * reports completion.
 */
package com.torsario.parsai.ai;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.p1_2;

public final class VoiceStateSource implements Flow {
    public final int kind;
    /**
     * For kinds 0 to 7 this must be a Flow, since it is cast to one; for any other kind it is the
     * value emitted.
     */
    public final Object source;

    public VoiceStateSource(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        int kind = this.kind;
        Object obj = this.source;
        switch (kind) {
            case 0:
                Object filteredChat = ((Flow) obj)
                        .collect(new ChatStreamFilterCollector(collector), continuation);
                // The continuation is passed straight through, so the upstream can suspend this
                // caller. The identity check forwards COROUTINE_SUSPENDED, and any other result is
                // replaced by Unit.
                return filteredChat == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? filteredChat
                        : Unit.INSTANCE;
            case 1:
                Object mappedChat = ((Flow) obj)
                        .collect(new ChatStreamMapCollector(collector), continuation);
                return mappedChat == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? mappedChat
                        : Unit.INSTANCE;
            case 2:
                Object filteredCode =
                        ((Flow) obj)
                                .collect(new CodeCompleteStreamFilterCollector(collector), continuation);
                return filteredCode == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? filteredCode
                        : Unit.INSTANCE;
            case 3:
                Object mappedCode =
                        ((Flow) obj)
                                .collect(new CodeCompleteStreamMapCollector(collector), continuation);
                return mappedCode == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? mappedCode
                        : Unit.INSTANCE;
            case 4:
                Object filteredMedical =
                        ((Flow) obj)
                                .collect(new MedicalQueryStreamFilterCollector(collector), continuation);
                return filteredMedical == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? filteredMedical
                        : Unit.INSTANCE;
            case 5:
                Object mappedMedical =
                        ((Flow) obj)
                                .collect(new MedicalQueryStreamMapCollector(collector), continuation);
                return mappedMedical == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? mappedMedical
                        : Unit.INSTANCE;
            case 6:
                // Kind 6 takes its wrapper from the ui package and kind 7 uses p1_2 from
                // kotlinx.coroutines.flow; kinds 0 to 5 use classes from this package.
                Object filteredRecording = ((Flow) obj)
                        .collect(
                                new com.torsario.parsai.ui.RecordingEventFilter(collector),
                                continuation);
                return filteredRecording == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? filteredRecording
                        : Unit.INSTANCE;
            case 7:
                Object voiceResult =
                        ((Flow) obj)
                                .collect(new p1_2(collector), continuation);
                return voiceResult == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? voiceResult
                        : Unit.INSTANCE;
            default:
                // Emits source once as given and does not collect it, even when it is itself a
                // Flow.
                Object emitted = collector.emit(obj, continuation);
                return emitted == CoroutineSingletons.COROUTINE_SUSPENDED
                        ? emitted
                        : Unit.INSTANCE;
        }
    }
}
