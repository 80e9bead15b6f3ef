package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The flows of the offline onboardings. */
@Dao
interface FlowConfigDao {

    @Insert
    fun insert(entity: FlowConfigEntity): Single<Long>

    @Transaction
    @Query("SELECT * FROM flow_config WHERE id = :id")
    fun getFlowConfigById(id: Long): Maybe<FlowConfigAndDelayedOnboarding>

    @Query("SELECT flowConfigId FROM delayed_onboarding WHERE id = :delayedOnboardingId")
    fun getFlowConfigId(delayedOnboardingId: Long): Single<Long>

    @Query("DELETE FROM flow_config")
    fun deleteAll(): Completable
}
