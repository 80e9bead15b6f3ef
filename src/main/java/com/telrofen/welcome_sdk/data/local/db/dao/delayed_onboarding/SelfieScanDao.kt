package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/** The selfies captured offline. */
@Dao
interface SelfieScanDao {

    @Insert
    fun insertSelfieScan(entity: SelfieScanEntity): Single<Long>

    @Query("SELECT * FROM selfie_scan WHERE id = :id")
    fun getSelfieScanById(id: Long): Maybe<SelfieScanEntity>

    @Update
    fun update(entity: SelfieScanEntity): Completable

    @Query("SELECT * FROM selfie_scan WHERE isSynced = 1 AND singleScanResult IS NOT NULL")
    fun getFilesForDeletion(): Single<List<SelfieScanEntity>>

    @Query("DELETE FROM selfie_scan")
    fun deleteAll(): Completable
}
