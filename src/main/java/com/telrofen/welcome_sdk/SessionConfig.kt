package com.telrofen.welcome_sdk

/** Which onboarding session a workflow runs in: a new one from these values, or a resumed one. */
class SessionConfig private constructor(
    val interviewId: String?,
    val configurationId: String?,
    val validationModuleList: List<String>?,
    val queueName: String?,
    val externalId: String?,
    val externalCustomerId: String?,
    val externalToken: String?
) {
    class Builder {
        private var interviewId: String? = null
        private var configurationId: String? = null
        private var validationModuleList: List<String>? = null
        private var queueName: String? = null
        private var externalId: String? = null
        private var externalCustomerId: String? = null
        private var externalToken: String? = null

        fun setInterviewId(interviewId: String?) = apply { this.interviewId = interviewId }

        fun setConfigurationId(configurationId: String?) = apply { this.configurationId = configurationId }

        fun setValidationModuleList(validationModuleList: List<String>?) =
            apply { this.validationModuleList = validationModuleList }

        fun setQueueName(queueName: String?) = apply { this.queueName = queueName }

        fun setExternalId(externalId: String?) = apply { this.externalId = externalId }

        fun setExternalCustomerId(externalCustomerId: String?) =
            apply { this.externalCustomerId = externalCustomerId }

        fun setExternalToken(externalToken: String?) = apply { this.externalToken = externalToken }

        fun build(): SessionConfig = SessionConfig(
            interviewId, configurationId, validationModuleList, queueName, externalId,
            externalCustomerId, externalToken
        )
    }
}
