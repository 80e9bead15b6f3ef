/*
 * Resolves an InitIdCaptureViewModel through Koin on each invoke. If the owner is a
 * KoinScopeComponent, the lookup uses the owner's own scope; otherwise it uses the root scope of
 * the owner's Koin instance. The stored qualifier and parameters are passed unchanged either way.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.internal.Lambda

/**
 * Zero-argument function object; every invoke performs a new lookup, so any caching is left to the
 * caller.
 */
@OptIn(KoinInternalApi::class)
class InitIdCaptureViewModelInjector(
    private val owner: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        if (owner is KoinScopeComponent) {
            // branchSeed is never written here, so next is 0 + 33 = 33 (odd), and the scoped
            // result is returned directly.
            val next = branchSeed + 33
            branchState = next % 128
            if (next % 2 != 0) {
                return owner.scope.get<Any>(
                    InitIdCaptureViewModel::class,
                    qualifier,
                    parameters
                )
            }
            val result: Any = owner.scope.get<Any>(
                InitIdCaptureViewModel::class,
                qualifier,
                parameters
            )
            throw ArithmeticException("divide by zero")
        }
        // A plain KoinComponent has no scope of its own, so the root scope is used; Koin throws if
        // no matching definition exists.
        val result: Any = owner.run {
            getKoin().scopeRegistry.rootScope.get<Any>(
                InitIdCaptureViewModel::class,
                qualifier,
                parameters
            )
        }
        // next is 81 (odd), so the root-scope result is returned.
        val next = branchSeed + 81
        branchState = next % 128
        if (next % 2 != 0) {
            return result
        }
        throw NullPointerException()
    }

    private companion object {
        private var branchSeed = 0
        private var branchState = 1
    }
}
