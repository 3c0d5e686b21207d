package com.sankuai.ngboss.mainfeature.base

import com.sankuai.ngboss.mainfeature.base.smartsupport.SmartSupportAbTest

/**
 * The A/B strategies of the current tenant, by experiment key, as the last reply gave them.
 */
object AbTestManager {

    @JvmField
    val instance = this

    private val strategies = HashMap<String, String>()

    /** Whether the user is in the experiment: its strategy is not empty. */
    @Synchronized
    fun isEnabled(key: String?): Boolean {
        return !strategies[key].isNullOrEmpty()
    }

    @Synchronized
    fun update(values: Map<String, String>) {
        strategies.clear()
        strategies.putAll(values)
    }

    /**
     * Keeps the experiments that the reply placed the user in (a non-empty strategy).
     */
    @JvmStatic
    fun parse(data: Map<String, SmartSupportAbTest?>?): Map<String, String> {
        val values = HashMap<String, String>()
        data?.forEach { (key, test) ->
            val strategy = test?.strategy
            if (!strategy.isNullOrEmpty()) {
                values[key] = strategy
            }
        }
        return values
    }
}
