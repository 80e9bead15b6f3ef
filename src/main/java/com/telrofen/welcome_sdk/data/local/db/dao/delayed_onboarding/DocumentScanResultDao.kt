package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity
import io.reactivex.Completable
import io.reactivex.Single

/** The backend's answers to the documents synced later. */
@Dao
interface DocumentScanResultDao {

    @Insert
    fun insertDocumentScanResult(entity: DocumentScanResultEntity): Single<Long>

    @Query("DELETE FROM document_scan_result")
    fun deleteAll(): Completable
}
