/*
 * Resolves the ScreenNameHolder through Koin on each invoke, using the owner's own scope when it
 * is a KoinScopeComponent and otherwise the root scope of its Koin instance. The stored qualifier
 * and parameters are passed through, and the companion counters are shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import kotlin.jvm.internal.Lambda

@OptIn(KoinInternalApi::class)
class ScreenNameHolderInjector(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        // branchSeed stays 1, so branchState becomes 118 here and 72 after a scoped lookup;
        // neither value changes which path returns.
        val next = branchSeed + 117
        branchState = next % 128
        if (owner is KoinScopeComponent) {
            val result: Any = owner.scope.get<Any>(
                ScreenNameHolder::class,
                qualifier,
                parameters
            )
            val after = branchSeed + 71
            branchState = after % 128
            return result
        }
        // Owners without their own scope fall back to the root scope; Koin throws if no
        // ScreenNameHolder definition matches.
        return owner.run {
            getKoin().scopeRegistry.rootScope.get<Any>(
                ScreenNameHolder::class,
                qualifier,
                parameters
            )
        }
    }

    private companion object {
        private var branchSeed = 1
        private var branchState = 0
    }
}
