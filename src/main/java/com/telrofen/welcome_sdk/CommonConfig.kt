package com.telrofen.welcome_sdk

/** UI options shared by every screen of a workflow; set with IncodeWelcome.setCommonConfig. */
class CommonConfig private constructor(
    val showExitConfirmation: Boolean,
    val showCloseButton: Boolean
) {
    class Builder {
        private var showExitConfirmation = false
        private var showCloseButton = false

        fun setShowExitConfirmation(showExitConfirmation: Boolean): Builder {
            this.showExitConfirmation = showExitConfirmation
            return this
        }

        fun setShowCloseButton(showCloseButton: Boolean): Builder {
            this.showCloseButton = showCloseButton
            return this
        }

        fun build(): CommonConfig = CommonConfig(showExitConfirmation, showCloseButton)
    }
}
