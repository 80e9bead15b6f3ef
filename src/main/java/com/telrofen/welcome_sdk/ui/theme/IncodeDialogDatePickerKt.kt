/*
 * Creates one composable lambda, registered under key 1312134371 and wrapping
 * IncodeDialogDatePickerLambda1.instance, and hands out that same object through lambda_1.
 */
package com.telrofen.welcome_sdk.ui.theme

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object IncodeDialogDatePickerSingletons {
    private var lambdaInstance: Function3<RowScope, Composer, Int, Any?> =
        composableLambdaInstance(1312134371, false, IncodeDialogDatePickerLambda1.instance)

    internal val lambda_1: Function3<RowScope, Composer, Int, Any?>
        get() {
            return lambdaInstance
        }
}
