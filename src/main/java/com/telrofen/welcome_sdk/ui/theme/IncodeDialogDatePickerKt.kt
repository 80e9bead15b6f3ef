package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object IncodeDialogDatePickerSingletons {
    @Suppress("UNCHECKED_CAST")
    private var lambdaInstance: Function3<w_2, Composer, Int, Unit> =
        composableLambdaInstance(1312134371, false, IncodeDialogDatePickerLambda1.instance) as Function3<w_2, Composer, Int, Unit>

    internal val lambda_1: Function3<w_2, Composer, Int, Unit>
        get() {
            return lambdaInstance
        }
}
