/*
 * Orders elements by each one's sortOrder(), after casting both to FlowModulesEntity; an element
 * of any other type throws ClassCastException inside compare.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

/** @suppress */
class FlowModulesSortComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int = compareValues(
        (a as FlowModulesEntity).sortOrder(),
        (b as FlowModulesEntity).sortOrder()
    )
}
