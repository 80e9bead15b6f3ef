package com.telrofen.welcome_sdk.ui.id_capture

import ch.a_2
import ch.b_2
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import kotlin.jvm.internal.Lambda

class InitIdCaptureViewModelInjector(
    private val owner: a_2,
    private val qualifier: jh.a_2,
    private val parameters: Function0<*>?
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        if (owner is b_2) {
            val next = branchSeed + 33
            branchState = next % 128
            if (next % 2 != 0) {
                return owner.e().e(
                    InitIdCaptureViewModel::class,
                    qualifier,
                    parameters
                )
            }
            val result: Any = owner.e().e(
                InitIdCaptureViewModel::class,
                qualifier,
                parameters
            )
            throw ArithmeticException("divide by zero")
        }
        val result: Any = owner.run {
            getKoin().h().f().e(
                InitIdCaptureViewModel::class,
                qualifier,
                parameters
            )
        }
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
