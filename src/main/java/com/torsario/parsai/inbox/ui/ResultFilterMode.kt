/*
 * Lists the four filter modes offered for results, abnormal ones included.
 */
package com.torsario.parsai.inbox.ui

enum class ResultFilterMode {
    ALL,
    ABNORMAL,
    PENDING,
    REVIEWED
}
