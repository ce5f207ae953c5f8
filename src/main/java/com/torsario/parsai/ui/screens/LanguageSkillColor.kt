package com.torsario.parsai.ui.screens

import androidx.compose.ui.graphics.Color

/** Color's own text for a packed color value; Java can't call Color's mangled toString. */
internal fun colorText(color: Long): String = Color(color.toULong()).toString()
