package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

internal class PreviewExpandedContent(private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, index: Int) {
        // sequenceA is odd (1 at start), so sequenceB is even here (24 on the first call) and no
        // throw follows.
        sequenceB = (sequenceA + 23) % 128
        val isSequenceBOdd = sequenceB.rem(2) != 0
        invokeContent(composer, index)
        if (isSequenceBOdd) {
            throw NullPointerException()
        }
    }

    fun invokeContent(composer: Composer, index: Int) {
        sequenceB = (sequenceA + 73) % 128

        // sequenceB is even (74 on the first call), so bit 0 of the flags is always set. sequenceA
        // then becomes 121 and stays odd.
        // The preview runs on the composer handed in, as the composable lambdas of IdCaptureScreenKt do.
        val preview: @Composable () -> Unit = { Preview_FormsCountrySelectorScreen_Expanded() }
        (preview as ComposableLambda).invoke(
            composer,
                if (sequenceB % 2 != 0) {
                    changed and 0
                } else {
                    changed or 1
                }
        )

        sequenceA = (sequenceB + 47) % 128
    }

    // Counters are shared by every instance.
    private companion object {
        var sequenceA = 1
        var sequenceB = 0
    }
}
