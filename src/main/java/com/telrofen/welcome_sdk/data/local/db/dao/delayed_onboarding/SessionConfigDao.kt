package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The session settings of the offline onboardings. */
@Dao
interface SessionConfigDao {

    @Insert
    fun insert(entity: SessionConfigEntity): Single<Long>

    @Transaction
    @Query("SELECT * FROM session_config WHERE id = :id")
    fun getSessionConfigById(id: Long): Maybe<SessionConfigAndDelayedOnboarding>

    @Update
    fun updateSessionConfig(entity: SessionConfigEntity): Completable

    @Query("DELETE FROM session_config")
    fun deleteAll(): Completable
}
