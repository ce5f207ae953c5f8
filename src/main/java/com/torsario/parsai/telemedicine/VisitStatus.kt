package com.torsario.parsai.telemedicine

/**
 * Visit lifecycle status
 */
enum class VisitStatus {
    /**
     * Room stores these by name by default, so renaming a constant leaves older rows unreadable.
     */
    SCHEDULED,      // Visit is scheduled
    WAITING,        // Patient is in virtual waiting room
    IN_PROGRESS,    // Live consultation active
    COMPLETED,      // Visit finished normally
    CANCELLED,      // Visit cancelled before start
    NO_SHOW,        // Patient didn't join
    PROVIDER_LEFT   // Provider disconnected during session
}
