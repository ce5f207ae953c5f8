/*
 * Download states: not started, in progress, finished or failed.
 */
package com.torsario.parsai.pmail

enum class DownloadStatus {
    NOT_DOWNLOADED,
    DOWNLOADING,
    DOWNLOADED,
    ERROR
}
