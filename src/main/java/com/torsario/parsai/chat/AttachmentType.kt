package com.torsario.parsai.chat

// MARK: - Supporting Enums

enum class AttachmentType {
    IMAGE, FILE, VOICE_MEMO, PATIENT_CONTEXT
}
