/*
 * A closed set of three AI query kinds: INFO, ACTION, HYBRID.
 */
package com.torsario.parsai.ai

enum class AIQueryType { INFO, ACTION, HYBRID }
