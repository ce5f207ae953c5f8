package com.torsario.parsai.cds

/** Matches the rule whose id equals [ruleId]. */
internal class RemoveRuleFilter(private val ruleId: String) : (ClinicalRule) -> Boolean {
    /**
     * Exact string equality; matches every rule sharing that id.
     */
    override fun invoke(rule: ClinicalRule): Boolean = rule.id == ruleId
}
