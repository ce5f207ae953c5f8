/*
 * Fixed set of kinds that an Allergy's category column can take.
 */
package com.torsario.parsai.emr.data

enum class AllergyCategory { DRUG, FOOD, ENVIRONMENT, BIOLOGIC, OTHER }
