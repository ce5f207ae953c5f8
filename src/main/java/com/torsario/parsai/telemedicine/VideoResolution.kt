/*
 * Named video sizes, each a pixel width and height near a 16:9 ratio.
 */
package com.torsario.parsai.telemedicine

/**
 * Video resolution options
 */
enum class VideoResolution(val width: Int, val height: Int) {
    SD_360P(640, 360),
    SD_480P(854, 480),
    HD_720P(1280, 720),
    HD_1080P(1920, 1080)
}
