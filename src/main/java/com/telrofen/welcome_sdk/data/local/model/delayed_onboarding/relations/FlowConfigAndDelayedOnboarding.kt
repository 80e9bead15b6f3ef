package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity

/** A flow config with the offline onboarding that runs it. */
data class FlowConfigAndDelayedOnboarding(
    @Embedded val flowConfigEntity: FlowConfigEntity,
    @Relation(parentColumn = "id", entityColumn = "flowConfigId")
    val delayedOnboardingEntity: DelayedOnboardingEntity?
)
