/*
 * Six relational operators covering strict, inclusive, equality and inequality comparisons.
 */
package com.torsario.parsai.cds

enum class ComparisonOperator { LESS_THAN, LESS_THAN_OR_EQUAL, GREATER_THAN, GREATER_THAN_OR_EQUAL, EQUAL, NOT_EQUAL }
