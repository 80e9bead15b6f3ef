package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations

import androidx.room.Embedded
import androidx.room.Relation
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity

/** A session config with the offline onboarding that uses it. */
data class SessionConfigAndDelayedOnboarding(
    @Embedded val sessionConfigEntity: SessionConfigEntity,
    @Relation(parentColumn = "id", entityColumn = "sessionConfigId")
    val delayedOnboardingEntity: DelayedOnboardingEntity?
)
