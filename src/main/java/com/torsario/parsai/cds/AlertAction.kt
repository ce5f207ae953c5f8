package com.torsario.parsai.cds

/**
 * Action options when responding to alert
 */
enum class AlertAction {
    /**
     * Responses a clinician can pick for an alert.
     */
    ACKNOWLEDGE,
    OVERRIDE,
    CANCEL,
    MODIFY,
    DEFER,
    ESCALATE
}
