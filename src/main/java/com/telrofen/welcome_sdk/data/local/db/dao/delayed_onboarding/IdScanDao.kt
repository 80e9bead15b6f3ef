package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The IDs captured offline. */
@Dao
interface IdScanDao {

    @Insert
    fun insertIdScan(entity: IdScanEntity): Single<Long>

    @Query("SELECT * FROM id_scan WHERE id = :id")
    fun getIdScanById(id: Long): Maybe<IdScanEntity>

    @Update
    fun update(entity: IdScanEntity): Completable

    @Query("SELECT * FROM id_scan WHERE isSynced = 1 AND (frontCaptureId IS NOT NULL OR backCaptureId IS NOT NULL)")
    fun getFilesForDeletion(): Single<List<IdScanEntity>>

    @Query("DELETE FROM id_scan")
    fun deleteAll(): Completable
}
