package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The offline onboardings. */
@Dao
interface DelayedOnboardingDao {

    @Insert
    fun insert(entity: DelayedOnboardingEntity): Single<Long>

    @Query("SELECT * FROM delayed_onboarding WHERE id = :id")
    fun getDelayedOnboardingById(id: Long): Maybe<DelayedOnboardingEntity>

    @Query("SELECT * FROM delayed_onboarding WHERE isCompleted = 1")
    fun getCompletedUnsyncedOnboardings(): Single<List<DelayedOnboardingEntity>>

    @Update
    fun updateDelayedOnboarding(entity: DelayedOnboardingEntity): Completable

    @Delete
    fun deleteDelayedOnboarding(entity: DelayedOnboardingEntity): Completable

    @Query("DELETE FROM delayed_onboarding")
    fun deleteAll(): Completable
}
