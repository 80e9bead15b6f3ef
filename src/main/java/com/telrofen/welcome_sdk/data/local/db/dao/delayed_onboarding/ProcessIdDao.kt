package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The ID processing steps recorded offline. */
@Dao
interface ProcessIdDao {

    @Insert
    fun insertProcessId(entity: ProcessIdEntity): Single<Long>

    @Query("SELECT * FROM process_id WHERE id = :id")
    fun getProcessIdById(id: Long): Maybe<ProcessIdEntity>

    @Update
    fun update(entity: ProcessIdEntity): Completable

    @Query("DELETE FROM process_id")
    fun deleteAll(): Completable
}
