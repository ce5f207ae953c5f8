/*
 * Lists the follow-up asked of a specialist, each label worded from the requester's side.
 */
package com.torsario.parsai.orders

enum class FollowUpExpectation(val displayName: String) {
    RETURN_WITH_RESULTS("Return to me with results"),
    CONTINUE_CARE("Continue care with specialist"),
    CO_MANAGE("Co-manage with specialist"),
    ONE_TIME_CONSULT("One-time consultation only"),
    TRANSFER_CARE("Transfer care to specialist")
}
