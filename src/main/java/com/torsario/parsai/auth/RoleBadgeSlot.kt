/*
 * Passes a role fixed at construction to RoleBadge each time the slot is invoked.
 */
package com.torsario.parsai.auth

import androidx.compose.runtime.Composable

/**
 * Compose slot for RoleBadge component.
 */
private class RoleBadgeSlot(
    private val role: UserRole
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        RoleBadge(role = role)
    }
}
