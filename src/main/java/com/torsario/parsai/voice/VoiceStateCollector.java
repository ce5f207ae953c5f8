/*
 * Feeds values from flows into VoiceViewModel's shared _uiState, and each instance's fixed classId
 * chooses how a value is handled. Most cases replace a few fields of the current VoiceUiState
 * through VoiceUiState.copy$default. Its last argument is a bitmask: a set bit keeps that field
 * from the current state, a cleared bit takes the passed argument, and 131071 has all seventeen
 * bits set. Cases 4 and 6 and the default case pass the value to a view-model handler instead and
 * may suspend. emitFlag and emitAudioLevel hold the updates shared by the boolean and numeric
 * sources, and every direct write uses the same compareAndSet retry loop.
 */
package com.torsario.parsai.voice;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Collects one of the view model's source flows into its UI state; {@code classId} selects which source.
 */
public final class VoiceStateCollector implements FlowCollector {
    /**
     * Values 0 to 11 have their own branch in emit; any other value treats the emitted item as a
     * TtsEvent.
     */
    public final int classId;
    /**
     * Owner of _uiState and of the handlers; this collector writes that shared state directly.
     */
    public final VoiceViewModel viewModel;

    public VoiceStateCollector(VoiceViewModel voiceViewModel, int classId) {
        this.classId = classId;
        this.viewModel = voiceViewModel;
    }

    /**
     * Mask 130943 is 131071 minus 128, so only bit 7 is clear and only the eighth argument, level,
     * replaces the old value. Both branches make the same update, so cases 9 and 11 of emit end up
     * alike.
     */
    public final Object emitAudioLevel(float level, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        VoiceViewModel voiceViewModel = this.viewModel;
        switch (this.classId) {
            case 9:
                {
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    // The loop reads the current state, builds a copy from it, and publishes only
                    // if the state is still that value. If another writer replaced it meanwhile,
                    // compareAndSet fails and the copy is rebuilt from the newer state, so that
                    // update is not overwritten.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, false, null, null,
                            level, null, null, false, false, false, null, null, null, null, 130943))) {}
                    return unit;
                }
            default:
                {
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, false, null, null,
                            level, null, null, false, false, false, null, null, null, null, 130943))) {}
                    return unit;
                }
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        VoiceViewModel voiceViewModel = this.viewModel;
        switch (this.classId) {
            case 0:
                {
                    // StartListening maps to ConnectionReady, StopListening to ConnectionIdle,
                    // Idle to Closed and ErrorEvent to a VoiceError. Any other event leaves the
                    // state untouched.
                    VoiceEvent voiceEvent = (VoiceEvent) obj;
                    if (voiceEvent instanceof StartListening) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        // Mask 131070 clears only bit 0, so just the first field, the connection
                        // state, is replaced.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, ConnectionReady.INSTANCE, false, false,
                                false, false, null, null, 0.0F, null, null, false, false, false, null, null, null, null,
                                131070))) {}
                    } else if (voiceEvent instanceof StopListening) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, ConnectionIdle.INSTANCE, false, false,
                                false, false, null, null, 0.0F, null, null, false, false, false, null, null, null, null,
                                131070))) {}
                    } else if (voiceEvent instanceof ErrorEvent) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        String message;
                        // Mask 122878 is 131071 minus 8193, clearing bits 0 and 13. The message
                        // goes both inside the VoiceError and into the fourteenth field, and the
                        // assignment inside the argument list reads it once for both uses.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value,
                                new VoiceError(message = ((ErrorEvent) voiceEvent).message, true), false, false, false,
                                false, null, null, 0.0F, null, null, false, false, false, message, null, null, null,
                                122878))) {}
                    } else if (voiceEvent instanceof Idle) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, Closed.INSTANCE, false, false, false,
                                false, null, null, 0.0F, null, null, false, false, false, null, null, null, null,
                                131070))) {}
                    }
                    return unit;
                }
            case 1:
                {
                    // Cases 1 to 3 go through emitFlag, which chooses the field from classId
                    // again.
                    emitFlag((Boolean) obj, continuation);
                    return unit;
                }
            case 2:
                {
                    emitFlag((Boolean) obj, continuation);
                    return unit;
                }
            case 3:
                {
                    emitFlag((Boolean) obj, continuation);
                    return unit;
                }
            case 4:
                {
                    // When the handler suspends it returns COROUTINE_SUSPENDED, which must be
                    // passed up so the flow waits for it to resume; otherwise Unit marks the value
                    // as consumed.
                    Object objHandleParsLiveEvent = voiceViewModel.handleParsLiveEvent((ParsLiveEvent) obj, continuation);
                    return objHandleParsLiveEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objHandleParsLiveEvent : unit;
                }
            case 5:
                {
                    VoiceConnectionState connectionState = (VoiceConnectionState) obj;
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    // The emitted state is stored as it is, with the same bit-0-only mask used in
                    // case 0.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, connectionState, false, false, false, false,
                            null, null, 0.0F, null, null, false, false, false, null, null, null, null, 131070))) {}
                    return unit;
                }
            case 6:
                {
                    Object objHandleVoiceEvent = voiceViewModel.handleVoiceEvent((VoiceEngineEvent) obj, continuation);
                    return objHandleVoiceEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objHandleVoiceEvent : unit;
                }
            case 7:
                {
                    VoiceStats stats = (VoiceStats) obj;
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    // Mask 65535 is 131071 minus 65536, clearing only bit 16, so just the last
                    // field takes stats.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, false, null, null,
                            0.0F, null, null, false, false, false, null, null, null, stats, 65535))) {}
                    return unit;
                }
            case 8:
                {
                    String transcript = (String) obj;
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    // Mask 131039 is 131071 minus 32, clearing only bit 5, so the transcript goes
                    // into the sixth field.
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, false, transcript,
                            null, 0.0F, null, null, false, false, false, null, null, null, null, 131039))) {}
                    return unit;
                }
            case 9:
                {
                    // Casting to Number rather than Float accepts any boxed numeric value and
                    // converts it with floatValue.
                    emitAudioLevel(((Number) obj).floatValue(), continuation);
                    return unit;
                }
            case 10:
                {
                    ServiceState serviceState = (ServiceState) obj;
                    if (serviceState instanceof ServiceListening) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        // ServiceListening, ServiceSpeaking and ServiceProcessing each set the
                        // third, fourth or fifth field true with masks 131067, 131063 and 131055.
                        // Each mask clears only that field's bit, so the other two flags keep
                        // their old values.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, null, false, true, false, false, null,
                                null, 0.0F, null, null, false, false, false, null, null, null, null, 131067))) {}
                    } else if (serviceState instanceof ServiceSpeaking) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, null, false, false, true, false, null,
                                null, 0.0F, null, null, false, false, false, null, null, null, null, 131063))) {}
                    } else if (serviceState instanceof ServiceProcessing) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, true, null,
                                null, 0.0F, null, null, false, false, false, null, null, null, null, 131055))) {}
                    } else if (serviceState instanceof ServiceIdle) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        // Mask 131043 is 131071 minus 28, clearing bits 2, 3 and 4 together, so
                        // idle resets all three flags to false in one update.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, false, null,
                                null, 0.0F, null, null, false, false, false, null, null, null, null, 131043))) {}
                    } else if (serviceState instanceof ServiceError) {
                        MutableStateFlow uiState = voiceViewModel._uiState;
                        Object value;
                        // Mask 122879 clears only bit 13, so an error records its message but
                        // leaves the three flags and the connection state as they were.
                        while (!uiState.compareAndSet(value = uiState.getValue(),
                                VoiceUiState.copy$default((VoiceUiState) value, null, false, false, false, false, null,
                                null, 0.0F, null, null, false, false, false, ((ServiceError) serviceState).message, null,
                                null, null, 122879))) {}
                    }
                    return unit;
                }
            case 11:
                {
                    emitAudioLevel(((Number) obj).floatValue(), continuation);
                    return unit;
                }
            default:
                {
                    // classId 12 and above, or a negative classId, lands here and treats the value
                    // as a TtsEvent.
                    Object objHandleVoiceServiceEvent = voiceViewModel.handleVoiceServiceEvent((TtsEvent) obj, continuation);
                    return objHandleVoiceServiceEvent == CoroutineSingletons.COROUTINE_SUSPENDED ? objHandleVoiceServiceEvent : unit;
                }
        }
    }

    /**
     * Writes the boolean into the second, third or fourth field for classId 1, 2 or anything else;
     * emit only calls it with 1, 2 or 3, so the default branch serves classId 3. The third and
     * fourth fields are also set by the ServiceListening and ServiceSpeaking branches of case 10,
     * so whichever write comes last wins.
     */
    public final Object emitFlag(boolean flag, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        VoiceViewModel voiceViewModel = this.viewModel;
        switch (this.classId) {
            case 1:
                {
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, flag, false, false, false, null, null,
                            0.0F, null, null, false, false, false, null, null, null, null, 131069))) {}
                    return unit;
                }
            case 2:
                {
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, false, flag, false, false, null, null,
                            0.0F, null, null, false, false, false, null, null, null, null, 131067))) {}
                    return unit;
                }
            default:
                {
                    MutableStateFlow uiState = voiceViewModel._uiState;
                    Object value;
                    while (!uiState.compareAndSet(value = uiState.getValue(),
                            VoiceUiState.copy$default((VoiceUiState) value, null, false, false, flag, false, null, null,
                            0.0F, null, null, false, false, false, null, null, null, null, 131063))) {}
                    return unit;
                }
        }
    }
}
