package com.beldero.android.core.model

import com.beldero.android.core.model.control.BaseControlModel

/**
 * Rule is its own Comparator, so any Rule instance can sort a list of rules. compare reads only
 * its two arguments, never the instance's own fields.
 */
class Rule : Comparator<Rule> {
    /**
     * Gets or sets the properties that will be set for the related control.
     */
    @JvmField var targetProperties: RuleTargetProperties? = null

    /**
     * Gets or sets the type of the rule.
     */
    @JvmField var ruleType: Enums.RuleType? = null

    /**
     * Gets or sets the core models to which property setter action is applied.
     */
    @JvmField var targetControl: BaseControlModel? = null

    /**
     * Gets or sets a value indicating whether this rule has no impacting controls.
     */
    @JvmField var hasNoImpactingControls: Boolean = false

    /**
     * Gets or sets the title of the rule.
     */
    @JvmField var title: String? = null

    /**
     * Gets or sets the formula in this rule.
     */
    @JvmField var formula: String? = null

    /**
     * Gets or sets a unique key to use for caching the evaluation result.
     * The key represents just the formula, not the entire rule.
     */
    var cacheKey: String? = null

    /**
     * Gets or sets the unique identifier of the rule.
     */
    @JvmField var uniqueId: String? = null

    /**
     * Gets or sets an order of the rule for execution.
     */
    @JvmField var order: Int = 0

    /**
     * Sorts by ascending order. Equal orders return 0, so a stable sort keeps such rules in their
     * existing relative order.
     */
    override fun compare(o1: Rule, o2: Rule): Int = when {
        o1.order < o2.order -> -1
        o1.order > o2.order -> 1
        else -> 0
    }
}
