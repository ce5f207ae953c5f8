/*
 * Four notification kinds, each gated by its own user setting.
 */
package com.torsario.parsai.ui

enum class NotificationChannelType {
  GENERAL, MEDICAL, REMINDERS, STREAK
}
