package com.telrofen.welcome_sdk.ui.id_capture

import ch.a_2
import ch.b_2
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import kotlin.jvm.internal.Lambda

class ScreenNameHolderInjector(
    private val owner: a_2,
    private val qualifier: jh.a_2,
    private val parameters: Function0<*>?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        val next = branchSeed + 117
        branchState = next % 128
        if (owner is b_2) {
            val result: Any = owner.e().e(
                ScreenNameHolder::class,
                qualifier,
                parameters
            )
            val after = branchSeed + 71
            branchState = after % 128
            return result
        }
        return owner.run {
            getKoin().h().f().e(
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
