package com.torsario.parsai.ai

import javax.inject.Qualifier

/**
 * Hilt qualifier
 */
@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class AiQualifierOne
