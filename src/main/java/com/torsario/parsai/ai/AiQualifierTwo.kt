package com.torsario.parsai.ai

import javax.inject.Qualifier

/**
 * Hilt qualifier
 */
@j4.c_2
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AiQualifierTwo
