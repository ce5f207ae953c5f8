package com.torsario.parsai.inbox;

/**
 * The companion object of MockInboxData. It declares no members.
 */
public final class MockInboxDataCompanion {
}
