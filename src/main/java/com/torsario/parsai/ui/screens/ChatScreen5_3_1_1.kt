package com.torsario.parsai.ui.screens

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.torsario.parsai.ui.ChatViewModel

// Long-press feedback, then connect voice and open a fresh conversation.
private fun startVoiceConversation(
    haptic: HapticFeedback,
    viewModel: ChatViewModel
): () -> Unit = {
    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
    viewModel.connectVoice()
    viewModel.createConversation()
}
