/*
 * Kinds of attached content, stored in Attachment.type.
 */
package com.torsario.parsai.data

enum class AttachmentType {
    IMAGE,
    VIDEO,
    AUDIO,
    DOCUMENT,
    FILE,
}
