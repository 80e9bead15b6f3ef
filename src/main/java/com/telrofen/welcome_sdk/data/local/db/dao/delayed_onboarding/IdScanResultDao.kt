package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanResultEntity
import io.reactivex.Completable
import io.reactivex.Single

/** The backend's answers to the IDs synced later. */
@Dao
interface IdScanResultDao {

    @Insert
    fun insertIdScanResult(entity: IdScanResultEntity): Single<Long>

    @Query("DELETE FROM id_scan_result")
    fun deleteAll(): Completable
}
