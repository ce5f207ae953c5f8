/*
 * Flow collector that forwards each emitted value into a ScribeViewModel, either as a
 * transcription event or as a processing state written into the shared UI state flow.
 */
package com.torsario.parsai.scribe;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ViewModelCollector implements FlowCollector {
   // 0 collects transcription events, anything else collects processing states
   public final int index;
   public final ScribeViewModel viewModel;

   public ViewModelCollector(ScribeViewModel viewModel, int index) {
      this.index = index;
      this.viewModel = viewModel;
   }

   /**
    * Always returns Unit without suspending, and a value of the wrong type for the chosen index
    * throws ClassCastException.
    */
   @Override
   public final Object emit(Object value, Continuation continuation) {
      Unit unit = Unit.INSTANCE;
      int index = this.index;
      ScribeViewModel viewModel = this.viewModel;
      switch (index) {
         case 0:
            viewModel.handleTranscriptionEvent((ScribeBase) value);
            return unit;
         default:
            {
               // isProcessing becomes true only for ProcessingStarted or ProcessingInProgress, and
               // any other state clears it.
               ProcessingState state = (ProcessingState) value;
               // The compareAndSet loop rereads and retries whenever another writer changed the
               // state between the read and the write, so no concurrent update is lost. The mask
               // 262139 is 0x3FFFB, every field bit set except 4.
               MutableStateFlow uiState = viewModel._uiState;
               Object current;
               // only isProcessing (mask bit 4) is replaced
               while (!uiState.compareAndSet(current = uiState.getValue(),
                     ScribeUiState.copy$default((ScribeUiState) current, false, false,
                     state instanceof ProcessingStarted || state instanceof ProcessingInProgress, null, null,
                     null, null, null, null, null, 0.0F, 0L, false, null, null, 0, false, null, 262139))) {}
               return unit;
            }
      }
   }
}
