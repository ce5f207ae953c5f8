package com.torsario.parsai.common

/**
 * valueOf() matches only these exact upper-case names, such as "SYSTEM".
 */
enum class Theme {
    LIGHT,
    DARK,
    SYSTEM
}
